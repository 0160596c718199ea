/*
 * Holds one animation keyframe segment: its start and end values, its start and end frames, and
 * either a single interpolator or separate x and y interpolators. It also converts its frame range
 * into progress fractions of the composition's frame span. getEndProgress builds on
 * getStartProgress, and both store their result in a cache field where Float.MIN_VALUE marks "not
 * computed". Keyframes built without a composition (the single-value and KeyframeValue
 * constructors) skip the arithmetic and report progress 0 to 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

import values.KeyframeValue;

/**
 * One keyframe: start and end values and frames with their interpolators.
 */
public class Keyframe {

    public final LottieComposition composition;

    public final float startFrame;
    /**
     * Boxed so that null can mean "no end frame"; getEndProgress then treats the end as progress
     * 1.
     */
    public Float endFrame;

    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;

    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    // Sentinel values mark these caches as unset.
    public float cachedStartFloat = -3.9876458E06F;
    public float cachedEndFloat = -3.9876458E06F;
    public int cachedStartInt = 784923401;
    public int cachedEndInt = 784923401;

    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative number; it marks these caches
     * as not yet computed until getStartProgress or getEndProgress fills them.
     */
    public float startProgressCache = Float.MIN_VALUE;
    public float endProgressCache = Float.MIN_VALUE;

    /**
     * No constructor sets these, so they stay null unless assigned directly.
     */
    public PointF pathCp0 = null;
    public PointF pathCp1 = null;

    /**
     * Keyframe with a single interpolator; the x and y interpolators stay null.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Keyframe with split x and y interpolators and no end frame, so with a composition its end
     * progress is always 1.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator xInterpolator,
                    Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Point keyframe that carries all three interpolators and an explicit end frame.
     */
    public Keyframe(LottieComposition composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator xInterpolator,
                    Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe: the same value at both ends and no interpolators, so isHold is true. With
     * no composition, progress is 0 to 1 whatever the frame range.
     */
    public Keyframe(Object value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Like the single-value constructor, but with distinct KeyframeValue ends; still a hold with 0
     * to 1 progress.
     */
    public Keyframe(KeyframeValue start, KeyframeValue end) {
        composition = null;
        startValue = start;
        endValue = end;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }


    /**
     * Example: composition frames 0 to 60 and startFrame 15 give (15 - 0) / (60 - 0) = 0.25,
     * computed once and then read from the cache.
     */
    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgressCache == Float.MIN_VALUE) {
            startProgressCache =
                    (startFrame - composition.getStartFrame())
                            / (composition.getEndFrame() - composition.getStartFrame());
        }
        return startProgressCache;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgressCache == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgressCache = 1f;
            } else {
                // Example: composition 0 to 60, startFrame 15 and endFrame 45 give 0.25 + 30 / 60
                // = 0.75.
                float startProgress = getStartProgress();
                float endValueRange = (endFrame - startFrame) / (composition.getEndFrame() - composition.getStartFrame());
                endProgressCache = startProgress + endValueRange;
            }
        }
        return endProgressCache;
    }

    /**
     * True when no interpolator is set.
     */
    public final boolean isHold() {
        // Keyframes made by the single-value and KeyframeValue constructors are always holds,
        // since they set all three interpolators to null.
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{"
                + "startValue="
                + startValue
                + ", endValue="
                + endValue
                + ", startFrame="
                + startFrame
                + ", endFrame="
                + endFrame
                + ", interpolator="
                + interpolator
                + '}';
    }
}
