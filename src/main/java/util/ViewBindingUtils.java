/*
 * Wraps the view-binding library's generic inflation. The owner's type argument names a binding
 * class, and block turns that class into an inflated binding. inflateForParent supplies, as that
 * block, a ViewBindingInflater made from parent's context and parent. bindLifecycleOwner does
 * nothing.
 */
package util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;

import app.viewbinding.ViewBindingInflater;
import kotlin.jvm.functions.Function1;

/**
 * Inflates the ViewBinding class that the owner's type argument names.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    /** block receives the binding class and returns the inflated binding. */
    public static ViewBinding inflateWithGeneric(Object genericOwner, Function1<Object, Object> block) {
        // Whatever block returns is handed back as the binding.
        return ViewBindingUtil.inflateWithGeneric(genericOwner, block);
    }

    /** The app's bindings are plain ViewBindings, which keep no lifecycle owner; nothing to bind. */
    public static void bindLifecycleOwner(ViewBinding binding, Object owner) {
    }

    /** Inflates the owner's binding for a row of parent, not attached to it. */
    public static ViewBinding inflateForParent(ViewGroup parent, Object genericOwner) {
        // parent's context supplies the LayoutInflater, and parent is passed so the row's layout
        // params resolve against it.
        return inflateWithGeneric(genericOwner, new ViewBindingInflater(LayoutInflater.from(parent.getContext()), parent));
    }
}
