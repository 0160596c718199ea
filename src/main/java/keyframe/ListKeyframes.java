/*
 * Keyframe list for values animated as points; createAnimatable wraps the list in a
 * PointAnimatable.
 */
package keyframe;

import animation.Animatable;
import animation.PointAnimatable;

import java.util.ArrayList;
import java.util.List;

public final class ListKeyframes extends AnimatableBase {
    public ListKeyframes(ArrayList keyframes) {
        super(keyframes, 0);
    }

    @Override
    public final Animatable createAnimatable() {
        return new PointAnimatable((List) values);
    }
}
