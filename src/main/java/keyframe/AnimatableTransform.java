/*
 * Groups the animatable parts of a layer transform: an origin, a start value, anchor and scale as
 * ConstantKeyframes, and position, rotation, opacity, skew and skew angle as ListKeyframes. The
 * constructor stores each argument as given. bind returns null for any drawable, layer and
 * callback, so no TransformNode is built from it.
 */
package keyframe;

import com.airbnb.lottie.a0_2;
import com.airbnb.lottie.l_2;

import content.TransformNode;
import geometry.TransformOrigin;
import layer.ValueCallback;
import model.ValueBinding;

public final class AnimatableTransform implements ValueBinding {
    public final TransformOrigin lottieComposition;
    public final AnimatableValue startValue;
    public final ConstantKeyframes anchor;
    public final ListKeyframes position;
    public final ConstantKeyframes scale;
    public final ListKeyframes rotation;
    public final ListKeyframes opacity;
    public final ListKeyframes skew;
    public final ListKeyframes skewAngle;

    public AnimatableTransform(TransformOrigin lottieComposition, AnimatableValue startValue, ConstantKeyframes anchor,
                        ListKeyframes position, ConstantKeyframes scale, ListKeyframes rotation,
                        ListKeyframes opacity, ListKeyframes skew, ListKeyframes skewAngle) {
        // No argument is checked or dereferenced, so any of them may be null.
        this.lottieComposition = lottieComposition;
        this.startValue = startValue;
        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Override
    public final TransformNode bind(a0_2 lottieDrawable, l_2 baseLayer, ValueCallback callback) {
        return null;
    }
}
