// Stand-in for the audio-editor UI kit's screen helper com.huawei.hms.audioeditor.ui.common.utils.ScreenUtil (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.utils;

import android.content.Context;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
