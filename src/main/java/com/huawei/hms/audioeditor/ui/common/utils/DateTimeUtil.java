package com.huawei.hms.audioeditor.ui.common.utils;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

/**
 * 时间转化
 *
 */
@KeepOriginal
public class DateTimeUtil {
    private static final String TAG = "DateTimeUtil";
    /**
     * One shared builder, formatter and argument array serve every caller, so concurrent calls to
     * the formatting methods can corrupt each other's output.
     */
    private static StringBuilder sFormatBuilder = new StringBuilder();
    private static Formatter sFormatter = new Formatter(sFormatBuilder, Locale.getDefault());
    private static final Object[] S_TIME_ARGS = new Object[3];

    /**
     * Format the local time
     *
     * @param time Time, in milliseconds
     * @return Millisecond format is hour/minute/second (01:01:05.2)
     */
    public static String formatLocalTime(long time) {
        return formatLocalTime(time, true);
    }

    /**
     * Format the local time
     *
     * @param time Time, in milliseconds
     * @return Minutes:seconds (01:20)
     */
    public static String formatLocalTimeShort(long time) {
        String result;
        // Minute
        long minute = time / 60000L;
        result = String.format(Locale.getDefault(), "%02d", minute);
        // sec
        long num = time % 60000L / 1000;
        result += ":" + String.format(Locale.getDefault(), "%02d", num);
        return result;
    }

    /**
     * Formats a time with the media duration format resource
     *
     * @param context Context, may be null
     * @param time Time, in milliseconds
     * @return Formatted time, or "00:00.00" when context is null
     */
    public static String formatTimerString(Context context, long time) {
        if (context == null) {
            return "00:00.00";
        }
        int totalSeconds;
        totalSeconds = milli2Secs(time);
        // Negative input is clamped to 00:00 for the minutes and seconds only. The millisecond
        // argument can still be negative.
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }

        String durationFormat = context.getString(R.string.media_duration_format);

        // The shared builder is cleared first. Otherwise the formatter would append to the
        // previous result.
        sFormatBuilder.setLength(0);

        final Object[] dateTime = S_TIME_ARGS;
        dateTime[0] = totalSeconds / 60;
        dateTime[1] = totalSeconds % 60;
        // The third argument here is the raw milliseconds, 0 to 999. makeTimeString passes tenths
        // instead, so the same format resource receives different units.
        dateTime[2] = time % 1000;
        return sFormatter.format(durationFormat, dateTime).toString();
    }

    /**
     * Get the minutes part of a time as two digits
     *
     * @param time Time, in milliseconds
     * @return Minutes (e.g. 05)
     */
    public static String getLocalTimeMinutes(long time) {
        // minute
        long minute = time / 60000L;
        String minuteStr = String.format(Locale.getDefault(), "%02d", minute);
        return minuteStr;
    }

    /**
     * Get the seconds part of a time
     *
     * @param time Time, in milliseconds
     * @param needms Whether tenths of a second are included
     * @return Seconds (e.g. 05.2 or 05)
     */
    public static String getLocalTimeSeconds(long time, boolean needms) {
        String resultStr;
        // sec
        long num = time % 60000L / 1000;
        float msNum = CommonUtils.divideFloat(time % 1000,1000);

        if (needms) {
            resultStr = String.format(Locale.getDefault(), "%.1f", num + msNum);
            // "%.1f" gives something like "5.2", so a result shorter than 4 characters gets a
            // localized leading zero, making "05.2". A value that rounds up to "60.0" is not
            // carried into the minutes.
            if (resultStr.length()<4){
                resultStr= DigitalLocal.format(0)+resultStr;
            }
        } else {
            resultStr =
                    String.format(Locale.getDefault(), "%02d", num);
        }
        SmartLog.i(TAG, "input time is: " + time + ", output time is:" + resultStr);
        return resultStr;
    }

    /**
     * Get the current time
     *
     * @return Current time (yyyy-MM-dd HH:mm:ss)
     */
    public static String getTimeNow() {
        // Uses the default locale and time zone. A new instance is created per call because
        // SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = sdf.format(new Date());
        return format;
    }

    /**
     * Get the current time
     *
     * @return Current time (yyyyMMddHHmmssSSS)
     */
    public static String getTimeNow2() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String format = sdf.format(new Date());
        return format;
    }

    /**
     * Number converted to String, such as 01:01 minutes
     *
     * @param context Context
     * @param timeMs  The time of the format is hours/minutes/second
     * @return Minute: second format, such as 10:10
     */
    public static String makeTimeString(Context context, long timeMs) {
        int totalSeconds;
        totalSeconds = milli2Secs(timeMs);
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        String durationFormat = context.getString(R.string.media_duration_format);
        sFormatBuilder.setLength(0);
        final Object[] timeArgs = S_TIME_ARGS;
        timeArgs[0] = totalSeconds / 60;
        timeArgs[1] = totalSeconds % 60;
        // Tenths of a second, for example 1234 ms gives 2.
        timeArgs[2] = (timeMs % 1000) / 100;
        return sFormatter.format(durationFormat, timeArgs).toString();
    }

    /**
     * Number converted to String, such as 01:01 minutes
     *
     * @param context Context
     * @param timeMs  The time of the format is hours/minutes/second
     * @return Minute: second format, such as 10:10
     */
    public static String makeTimeString2(Context context, long timeMs) {
        int totalSeconds;
        totalSeconds = milli2Secs(timeMs);
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        // Fallback used when context is null. It uses only the minutes and seconds. For example,
        // 75000 ms gives "01:15".
        String durationFormat = "%1$02d:%2$02d";
        if (context != null) {
            durationFormat = context.getString(R.string.media_duration_format2);
        }
        sFormatBuilder.setLength(0);
        final Object[] timeArgs = S_TIME_ARGS;
        timeArgs[0] = totalSeconds / 60;
        timeArgs[1] = totalSeconds % 60;
        timeArgs[2] = timeMs % 1000;
        return sFormatter.format(durationFormat, timeArgs).toString();
    }

    /**
     * Format the local time
     *
     * @param time Time, in milliseconds
     * @return Millisecond format is hour/minute/second (01:01:05.2)
     */
    public static String formatLocalTime(long time, boolean needms) {
        String result = "";
        // hour
        long hour = time / 3600000L;
        // Hours appear only when nonzero, and the remainder drops the whole hours. For example,
        // 3725000 ms gives "01:02:05.0", while 125000 gives "02:05.0".
        if (0 < hour) {
            result = String.format(Locale.getDefault(), "%02d", hour);
            time %= 3600000L;
        }
        // Minute
        long minute = time / 60000L;
        String minuteStr = String.format(Locale.getDefault(), "%02d", minute);
        // sec
        long num = time % 60000L / 1000;
        float msNum = CommonUtils.divideFloat(time % 1000,1000);
        String msNumStr;
        if (needms) {
            msNumStr = String.format(Locale.getDefault(), "%.1f", num + msNum);
            if (msNumStr.length()<4){
                msNumStr=DigitalLocal.format(0)+msNumStr;
            }
        } else {
            msNumStr =
                    String.format(Locale.getDefault(), "%02d", num);
        }
        if (result.length() > 0) {
            result += ":" + minuteStr + ":" + msNumStr;
        } else {
            result = minuteStr + ":" + msNumStr;
        }
        return result;
    }

    /**
     * Get the whole minutes of a time
     *
     * @param time Time, in milliseconds
     * @return Minute
     */
    public static long getLocalLongTimeMinutes(long time) {
        // Minute
        long minute = time / 60000L;
        return minute;
    }

    /**
     * Get time stamp
     *
     * @return Time stamp
     */
    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * Convert times to seconds
     *
     * @param time Time (Millisecond)
     * @return Time (seconds)
     */
    public static int milli2Secs(long time) {
        // Division happens in float, so very large millisecond values lose precision before the
        // truncating int cast. 1999 ms gives 1.
        float secs = CommonUtils.divideFloat(time,1000);
        return (int) secs;
    }
}
