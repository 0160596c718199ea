// Stand-in for the audio-editor UI kit's timeline scale and device helper com.huawei.hms.audioeditor.ui.common.utils.DeviceUtils (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.utils;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class DeviceUtils {
    // milliseconds shown by one timeline unit at zoom level 0; each level doubles it, so level 9 is the widest view
    private static final double BASE_TIME_PER_UNIT = 1000d;

    private static final Map<String, Object> REMIX_BEANS = new HashMap<>();

    private DeviceUtils() {
    }

    public static double getTimePerUnit(int zoomLevel) {
        return BASE_TIME_PER_UNIT * Math.pow(2, Math.max(0, zoomLevel));
    }

    public static double zoomScale(int zoomLevel) {
        return getTimePerUnit(zoomLevel);
    }

    public static double getZoomFactor(int zoomLevel) {
        return getTimePerUnit(zoomLevel);
    }

    public static double getLevelDuration(int level) {
        return getTimePerUnit(level);
    }

    public static double scaleToUnit(double scale) {
        return getTimePerUnit((int) scale);
    }

    public static boolean a(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isContextValid(Context context) {
        if (context instanceof Activity) {
            return a((Activity) context);
        }
        return context != null;
    }

    public static void saveRemixBean(String audioPath, Object remixBean) {
        synchronized (REMIX_BEANS) {
            REMIX_BEANS.put(audioPath, remixBean);
        }
    }
}
