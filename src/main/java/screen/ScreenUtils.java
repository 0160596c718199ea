/*
 * Reads the width or height in pixels from the display metrics of the given context's resources,
 * so the result follows that context's configuration.
 */
package screen;

import android.content.Context;

/**
 * Screen size in pixels, as the popups measure against it.
 */
public final class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
