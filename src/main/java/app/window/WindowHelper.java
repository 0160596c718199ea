/*
 * Sets three system UI flags on the window's decor view in one call, then sets the status bar
 * color to 0, which is fully transparent in ARGB.
 */
package app.window;

import android.app.Activity;
import android.view.View;

/**
 * Lets a screen draw behind a transparent status bar with dark status bar icons.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void setTransparentStatusBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        activity.getWindow().setStatusBarColor(0);
    }
}
