/*
 * Keyframe list whose kind picks the Animatable built from it. The list constructor takes the kind
 * directly. The ArrayList constructor fixes kind 1 and first aligns each keyframe's start and end
 * float arrays onto a shared set of sorted, distinct values. It rewrites the caller's list in
 * place, because that same list is what the base class stores.
 */
package keyframe;

import animation.Animatable;
import animation.ArgbAnimatable;
import animation.FloatAnimatable;
import animation.GradientAnimatable;
import animation.ModeAnimatable;
import animation.PathAnimatable;
import model.FloatArrayValue;
import app.animation.Keyframe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConstantKeyframes extends AnimatableBase {
    public final int kind;

    @Override
    public final Animatable createAnimatable() {
        // Kinds 1, 3 and 4 share ModeAnimatable with modes 0, 1 and 2; any kind outside 0 to 5
        // gives a PathAnimatable.
        switch (kind) {
            case 0:
                return new FloatAnimatable((List) values);
            case 1:
                return new ModeAnimatable(0, (List) values);
            case 2:
                return new ArgbAnimatable((List) values);
            case 3:
                return new ModeAnimatable(1, (List) values);
            case 4:
                return new ModeAnimatable(2, (List) values);
            case 5:
                return new GradientAnimatable((List) values);
            default:
                return new PathAnimatable((List) values);
        }
    }

    public ConstantKeyframes(int kind, List values) {
        super(values, 0);
        this.kind = kind;
    }

    public ConstantKeyframes(ArrayList values) {
        super(values, 0);
        this.kind = 1;
        for (int i = 0; i < values.size(); i++) {
            Keyframe keyframe = (Keyframe) values.get(i);
            FloatArrayValue from = (FloatArrayValue) keyframe.startValue;
            FloatArrayValue to = (FloatArrayValue) keyframe.endValue;
            // Keyframes missing either end, or with arrays of equal length, are written back
            // unchanged.
            if (from != null && to != null) {
                float[] fromValues = from.values;
                int fromLen = fromValues.length;
                float[] toValues = to.values;
                if (fromLen != toValues.length) {
                    float[] allTimes = new float[fromValues.length + toValues.length];
                    System.arraycopy(fromValues, 0, allTimes, 0, fromValues.length);
                    System.arraycopy(toValues, 0, allTimes, fromValues.length, toValues.length);
                    Arrays.sort(allTimes);
                    // NaN differs from every float, so the first element is always kept; equal
                    // neighbours after sorting are dropped by compacting the kept values to the
                    // front.
                    float lastValue = Float.NaN;
                    int uniqueValues = 0;
                    for (int j = 0; j < allTimes.length; j++) {
                        float thisValue = allTimes[j];
                        if (thisValue != lastValue) {
                            allTimes[uniqueValues] = allTimes[j];
                            uniqueValues++;
                            lastValue = allTimes[j];
                        }
                    }
                    // Example: {0, 0.5, 1} and {0, 1} merge to {0, 0, 0.5, 1, 1}, leaving 3
                    // distinct values, {0, 0.5, 1}.
                    float[] uniqueTimes = Arrays.copyOfRange(allTimes, 0, uniqueValues);
                    FloatArrayValue fromA = from.createWithTimes(uniqueTimes);
                    FloatArrayValue toA = to.createWithTimes(uniqueTimes);
                    // The replacement keyframe is built from the two resampled ends only.
                    keyframe = new Keyframe(fromA, toA);
                }
            }
            values.set(i, keyframe);
        }
    }
}
