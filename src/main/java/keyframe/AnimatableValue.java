/*
 * Contract for a keyframed value: its keyframes, whether it is static, and an Animatable built
 * from them.
 */
package keyframe;

import animation.Animatable;

import java.util.List;

public interface AnimatableValue {
    Animatable createAnimatable();

    List getKeyframes();

    boolean isStatic();
}
