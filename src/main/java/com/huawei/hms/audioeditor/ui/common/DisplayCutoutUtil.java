package com.huawei.hms.audioeditor.ui.common;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.WindowManager;

/**
 * Display cutout helpers; abstract only to stop instances.
 */
public abstract class DisplayCutoutUtil {

    /**
     * Lets the window extend into the display cutout on its short edges.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static void applyShortEdgesCutout(WindowManager.LayoutParams layoutParams) {
        // This field exists only from API 28, so callers must check the version first.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
