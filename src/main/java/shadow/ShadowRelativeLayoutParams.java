/*
 * Layout params a relative shadow layout gives each child. The inflation constructor reads the
 * shadow attributes alongside the usual layout and rule attributes. The other two constructors
 * keep a default ShadowConfig and zero offsets, and snapshot and drawable start null in all three.
 */
package shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import h4.CachedDrawer;

/**
 * RelativeLayout params of a ShadowRelativeLayout child: its shadow config (from the app attributes
 * shadowColor, shadowRadius, shadowCornerRadius), the shadow's offset (shadowX, shadowY) and the
 * cached drawer the layout draws beneath the child.
 */
public class ShadowRelativeLayoutParams extends RelativeLayout.LayoutParams {
    public ShadowConfig shadowConfig = new ShadowConfig();
    public MutableShadowConfig snapshot;
    public CachedDrawer drawable;
    public float shadowX;
    public float shadowY;

    public ShadowRelativeLayoutParams() {
        super(MATCH_PARENT, WRAP_CONTENT);
    }

    public ShadowRelativeLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowConfig = new ShadowConfig(attrs);
        // Both offsets fall back to 0 when the attribute is absent, which leaves the shadow
        // unshifted.
        shadowX = attrs.getAttributeFloatValue(ShadowConfig.NS, "shadowX", 0f);
        shadowY = attrs.getAttributeFloatValue(ShadowConfig.NS, "shadowY", 0f);
    }

    /**
     * The static type ViewGroup.LayoutParams selects the base overload, so only width and height
     * are copied; rules, margins and shadow fields are not.
     */
    public ShadowRelativeLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
