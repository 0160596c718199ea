/*
 * Turns a binding class into a binding by calling that class's static inflate(LayoutInflater)
 * through reflection, using the inflater held since construction.
 */
package app.viewbinding;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0: given a binding class, calls its static inflate(LayoutInflater) with the captured
 * inflater and returns the binding.
 */
public final class InflaterFunction implements Function1<Object, Object> {
    private final LayoutInflater inflater;
    private final int kind;

    public InflaterFunction(LayoutInflater inflater, int kind) {
        this.inflater = inflater;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object bindingClass) {
        try {
            // invoke(null, …) suits a static method. An exception thrown inside inflate arrives
            // wrapped, so the first catch rethrows its cause, and any other reflective failure
            // becomes IllegalStateException.
            return (ViewBinding) ((Class<?>) bindingClass).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
