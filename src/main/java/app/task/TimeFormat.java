/*
 * Durations are formatted with Locale.US digits, and dates use the device's locale.
 */
package app.task;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Texts for play positions and durations (mm:ss) and for file dates. */
public final class TimeFormat {
    private TimeFormat() {
    }

    /** A duration in milliseconds as mm:ss, or H:mm:ss from one hour on. */
    public static String formatDuration(long millis) {
        // A negative value counts as zero, and leftover milliseconds are dropped. 59999 gives
        // "00:59", 3725000 gives "1:02:05", and -5 gives "00:00".
        long seconds = Math.max(0L, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A play position or duration in milliseconds, as formatDuration. */
    public static String formatTime(int millis) {
        // The argument type chooses the format: an int caller gets a duration, and a long caller
        // gets a date.
        return formatDuration(millis);
    }

    /** A point in time (milliseconds since 1970) as a date and time of day. */
    public static String formatTime(long epochMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(epochMillis));
    }
}
