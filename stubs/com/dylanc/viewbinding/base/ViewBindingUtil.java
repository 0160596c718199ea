// Stand-in for com.dylanc.viewbinding (ViewBindingKTX, not served): inflates the ViewBinding class that a type
// argument of the owner's class (or one of its superclasses) names, through its static inflate method.
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;

public final class ViewBindingUtil {
    private ViewBindingUtil() {
    }

    /** The first ViewBinding class among the type arguments of the owner's generic superclasses. */
    @SuppressWarnings("unchecked")
    public static Class<? extends ViewBinding> bindingClassOf(Object genericOwner) {
        for (Class<?> c = genericOwner.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Takes the first ViewBinding type argument, unlike ViewBindingKTX, which
                    // tries each type argument's inflate in turn and keeps the first that
                    // succeeds.
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<? extends ViewBinding>) arg;
                    }
                }
            }
        }
        throw new IllegalArgumentException("No ViewBinding type argument on " + genericOwner.getClass());
    }

    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, Function1<? super Class<?>, ?> block) {
        return (VB) block.invoke(bindingClassOf(genericOwner));
    }

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater inflater) {
        return invoke(bindingClassOf(genericOwner), new Class<?>[]{LayoutInflater.class}, inflater);
    }

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater inflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        return invoke(bindingClassOf(genericOwner),
                new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class}, inflater, parent, attachToParent);
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB invoke(Class<?> bindingClass, Class<?>[] types, Object... args) {
        try {
            return (VB) bindingClass.getMethod("inflate", types).invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Checked causes come out wrapped here, whereas ViewBindingKTX rethrows the cause
            // itself.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
