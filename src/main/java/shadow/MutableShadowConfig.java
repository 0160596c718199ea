/*
 * Copies all four fields of another ShadowConfig into this one, so the two compare equal until
 * either changes.
 */
package shadow;

/**
 * A ShadowConfig that can take over another's values, used as a per-child snapshot.
 */
public class MutableShadowConfig extends ShadowConfig {

    public void copyFrom(ShadowConfig other) {
        color = other.color;
        shadowColor = other.shadowColor;
        shadowRadius = other.shadowRadius;
        cornerRadius = other.cornerRadius;
    }
}
