/*
 * Layout params a linear shadow layout gives each child. The inflation constructor reads the
 * shadow attributes alongside the usual layout attributes. The other two constructors keep a
 * default ShadowConfig and zero offsets, and snapshot and drawable start null in all three.
 */
package shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import h4.CachedDrawer;

/**
 * LinearLayout params of a ShadowLinearLayout child: its shadow config (from the app attributes
 * shadowColor, shadowRadius, shadowCornerRadius), the shadow's offset (shadowX, shadowY) and the
 * cached drawer the layout draws beneath the child.
 */
public class ShadowLinearLayoutParams extends LinearLayout.LayoutParams {
    public ShadowConfig shadowConfig = new ShadowConfig();
    public MutableShadowConfig snapshot;
    public CachedDrawer drawable;
    public float shadowX;
    public float shadowY;

    public ShadowLinearLayoutParams() {
        super(MATCH_PARENT, WRAP_CONTENT);
    }

    public ShadowLinearLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowConfig = new ShadowConfig(attrs);
        // The offsets default to 0, so a child with neither shadowX nor shadowY gets an unshifted
        // shadow.
        shadowX = attrs.getAttributeFloatValue(ShadowConfig.NS, "shadowX", 0f);
        shadowY = attrs.getAttributeFloatValue(ShadowConfig.NS, "shadowY", 0f);
    }

    /**
     * Because source has the static type ViewGroup.LayoutParams, only width and height carry over;
     * the shadow fields keep their defaults even if source holds some.
     */
    public ShadowLinearLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
