/*
 * Pairs two ListKeyframes, one per axis, as a single animatable value. It is static only when both
 * halves are. createAnimatable joins the two point animatables into a SplitPointAnimatable.
 */
package keyframe;

import animation.Animatable;
import animation.PointAnimatable;
import animation.SplitPointAnimatable;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final ListKeyframes first;
    public final ListKeyframes second;

    public SplitDimensionPathValue(ListKeyframes xAnimation, ListKeyframes yAnimation) {
        this.first = xAnimation;
        this.second = yAnimation;
    }

    @Override
    public final boolean isStatic() {
        return first.isStatic() && second.isStatic();
    }

    @Override
    public final List getKeyframes() {
        // There is no single combined list, so this always throws; read first and second instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final Animatable createAnimatable() {
        return new SplitPointAnimatable(
                (PointAnimatable) first.createAnimatable(),
                (PointAnimatable) second.createAnimatable());
    }
}
