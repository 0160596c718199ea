/*
 * A static slot for the shared Toast; it stays null until a screen first stores one.
 */
package common;

import android.widget.Toast;

/** The one Toast the screens reuse: made once, then given new text and shown again. */
public final class ToastHolder {
    public static Toast toast;

    private ToastHolder() {
    }
}
