/*
 * Base for animatable values whose keyframes are held in values. Mode 0 marks a keyframe list,
 * while the no-argument constructor leaves values null with mode 2. isStatic treats an empty list,
 * or a single keyframe with no interpolator, as non-animating. wrapTask builds a Single around a
 * callable. When values holds a ContextHolder, it adds a ContextSource stage on top.
 */
package keyframe;

import app.launch.ContextHolder;
import app.launch.EventLogger;
import app.callbacks.ObjectFunction;
import operator.ContextSource;
import operator.WrappedSource;
import reactive.Single;
import reactive.Source;
import task.CallableWrapper;
import app.animation.Keyframe;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class AnimatableBase implements AnimatableValue {
    public final Object values;
    public final int mode;

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                StringBuilder sb = new StringBuilder();
                List<?> list = (List<?>) values;
                // An empty list prints as an empty string rather than "values=[]".
                if (!list.isEmpty()) {
                    sb.append("values=").append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public AnimatableBase() {
        this.mode = 2;
        this.values = null;
    }

    public AnimatableBase(Object values, int mode) {
        this.mode = mode;
        this.values = values;
    }

    @Override
    public final List getKeyframes() {
        return (List) values;
    }

    @Override
    public final boolean isStatic() {
        Object obj = values;
        return ((List<?>) obj).isEmpty() || (((List<?>) obj).size() == 1 && ((Keyframe) ((List<?>) obj).get(0)).hasNoInterpolator());
    }

    // Each source is passed through the global create hook when one is installed.
    public final Single wrapTask(Callable callable) {
        Source op = new WrappedSource(new CallableWrapper(callable));
        ObjectFunction hook;
        // The hook is read once into a local, so the null check and the call use the same
        // function.
        Single single = new Single((hook = EventLogger.hook) != null ? (Source) hook.call(op) : op);
        ContextHolder observable = (ContextHolder) values;
        if (observable != null) {
            // The second stage wraps the already-hooked single, so an installed hook sees both
            // sources in turn.
            Source contextOp = new ContextSource(single, observable);
            ObjectFunction contextHook;
            single = new Single((contextHook = EventLogger.hook) != null ? (Source) contextHook.call(contextOp) : contextOp);
        }
        return single;
    }
}
