/*
 * Turns a millisecond duration into text by reducing it to whole seconds and filling minutes and
 * seconds into a format string taken from resources. The builder, formatter and argument array are
 * static and shared by every call, and they are cleared or overwritten before each use.
 */
package com.huawei.hms.audioeditor.ui.common.utils;

import android.content.Context;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;

import java.util.Formatter;
import java.util.Locale;

/**
 * 格式化时长
 *
 */
public class DurationFormatter {
    private static StringBuilder sFormatBuilder = new StringBuilder();
    private static Formatter sFormatter = new Formatter(sFormatBuilder, Locale.getDefault());
    private static final Object[] sTimeArgs = new Object[2];

    /**
     * 格式化时长
     *
     * @param context  上下文
     * @param duration 时长
     * @return 格式化后的时长
     */
    public static String formatDuration(final Context context, long duration) {
        // Example: 125999 ms floors to 125 s, which gives 2 minutes and 5 seconds. Negative
        // results are clamped to 0 just below.
        int seconds = (int) Math.floor(CommonUtils.divide(duration, 1000f));
        if (seconds < 0) {
            seconds = 0;
        }
        String format = context.getString(R.string.media_duration_format2);
        // The Formatter appends to this shared builder, so text left from the previous call is
        // cleared first.
        sFormatBuilder.setLength(0);
        final Object[] timeArgs = sTimeArgs;
        timeArgs[0] = seconds / 60;
        timeArgs[1] = seconds % 60;
        return sFormatter.format(format, timeArgs).toString();
    }
}
