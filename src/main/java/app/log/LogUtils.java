/*
 * Static helpers for log output: turning null into an empty string, partly masking text, and
 * writing error logs.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public abstract class LogUtils {
    /**
     * Each character is tested alone against this pattern, so it matches a single digit, ASCII
     * letter, '|' or CJK ideograph.
     */
    public static final Pattern maskPattern = Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");

    public static String toSafeString(String str) {
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(str)) {
            sb.append(str);
        }
        return sb.toString();
    }

    // Replaces every second letter, digit or CJK character with '*'.
    public static String maskString(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int length = str.length();
        // A one-character string is fully masked, whatever the character.
        if (1 == length) {
            return String.valueOf('*');
        }
        StringBuilder sb = new StringBuilder(length);
        int i = 1;
        // The counter advances only on matching characters, so other characters are kept and do
        // not shift the alternation: ab-cd becomes a*-c*.
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = str.charAt(i2);
            if (maskPattern.matcher(String.valueOf(charAt)).matches()) {
                if (i % 2 == 0) {
                    charAt = '*';
                }
                i++;
            }
            sb.append(charAt);
        }
        return sb.toString();
    }

    public static void logError(String tag, String message) {
        // Null or empty messages are dropped without logging.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Log.e(tag, toSafeString(message));
    }
}
