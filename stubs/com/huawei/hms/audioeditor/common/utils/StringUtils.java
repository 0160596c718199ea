// Stand-in for the audio-editor SDK's string helper com.huawei.hms.audioeditor.common.utils.StringUtils (the SDK can't be had).
package com.huawei.hms.audioeditor.common.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The items joined with commas. */
    public static String listToString(java.util.List<?> list) {
        if (list == null) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        for (Object o : list) {
            if (b.length() > 0) {
                b.append(',');
            }
            b.append(o);
        }
        return b.toString();
    }
}
