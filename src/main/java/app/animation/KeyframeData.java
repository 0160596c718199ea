/*
 * Mutable bundle of one keyframe evaluation's inputs, refilled by KeyframeValueProvider on every
 * call.
 */
package app.animation;

public final class KeyframeData<T> {
    public T startValue;
    public T endValue;
    public float startFrame;
    public float endFrame;
    public float progress;
    public float tangentX;
    public float tangentY;
}
