/*
 * Packs the evaluation arguments into one reused KeyframeData and passes it to getValue;
 * subclasses can override getValue to compute a result, while the base class returns the stored
 * value.
 */
package app.animation;

/**
 * Supplies a value for a keyframe; by default returns the value given at construction.
 */
public class KeyframeValueProvider<T> {

    /**
     * A single instance is reused, so every evaluateKeyframe call overwrites the data from the
     * previous call.
     */
    public final KeyframeData<T> keyframeData = new KeyframeData<>();
    public T value = null;

    public KeyframeValueProvider() {}

    public KeyframeValueProvider(T information) {
        this.value = information;
    }

    public T getValue(KeyframeData<T> K) {
        return this.value;
    }

    public final T evaluateKeyframe(float startFrame, float endFrame, T startValue, T endValue, float progress, float fixedDuration, float interpolatedKeyframeProgress) {
        // The progress and fixedDuration arguments are stored as tangentX and tangentY, and the
        // last argument becomes progress.
        keyframeData.tangentX = progress;
        keyframeData.tangentY = fixedDuration;
        keyframeData.startValue = startValue;
        keyframeData.endValue = endValue;
        keyframeData.startFrame = startFrame;
        keyframeData.endFrame = endFrame;
        keyframeData.progress = interpolatedKeyframeProgress;
        return getValue(keyframeData);
    }
}
