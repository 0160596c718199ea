/*
 * Holds the four values that decide a shadow's look, either read from layout attributes or left at
 * their defaults. equals and hashCode cover exactly those four values, so two children with the
 * same look produce matching configs.
 */
package shadow;

import android.util.AttributeSet;

/**
 * What a child's shadow looks like: fill and shadow colours, blur radius and corner radius. Equal
 * configs share one cached shadow drawer.
 */
public class ShadowConfig {
    /**
     * The res-auto namespace, so each attribute is looked up by its app: name in the layout XML.
     */
    static final String NS = "http://schemas.android.com/apk/res-auto";

    public int color = 0xFFFFFFFF;
    public int shadowColor = 0x33000000;
    public float shadowRadius;
    public float cornerRadius;

    public ShadowConfig() {
    }

    /** Reads shadowColor, shadowRadius and shadowCornerRadius from a layout's app attributes. */
    public ShadowConfig(AttributeSet attrs) {
        if (attrs == null) return;
        shadowColor = attrs.getAttributeIntValue(NS, "shadowColor", shadowColor);
        // Unlike shadowColor, an absent radius falls back to 0 rather than to the field's current
        // value; color is never read from attributes.
        shadowRadius = attrs.getAttributeFloatValue(NS, "shadowRadius", 0f);
        cornerRadius = attrs.getAttributeFloatValue(NS, "shadowCornerRadius", 0f);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShadowConfig)) return false;
        ShadowConfig c = (ShadowConfig) o;
        // The instanceof test lets a MutableShadowConfig equal a plain ShadowConfig that holds the
        // same values.
        return color == c.color && shadowColor == c.shadowColor && shadowRadius == c.shadowRadius
                && cornerRadius == c.cornerRadius;
    }

    @Override
    public int hashCode() {
        // The fields are combined with the factor 31, and the floats enter by their bit patterns.
        return ((color * 31 + shadowColor) * 31 + Float.floatToIntBits(shadowRadius)) * 31
                + Float.floatToIntBits(cornerRadius);
    }
}
