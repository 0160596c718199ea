/*
 * Calls the given class's static bind(View) on the view and casts the result to that class, so a
 * mismatch throws ClassCastException.
 */
package checks;

import android.view.View;

/** Binds an item view to the ViewBinding class the adapter names (through its generated static bind(View)). */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static <T> T bindingOf(View view, Class<T> bindingClass) {
        try {
            return bindingClass.cast(bindingClass.getMethod("bind", View.class).invoke(null, view));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind " + bindingClass.getName(), e);
        }
    }
}
