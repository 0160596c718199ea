// Stand-in for the audio-editor SDK's collection helper com.huawei.hms.audioeditor.common.utils.ArrayUtils (the SDK can't be had).
package com.huawei.hms.audioeditor.common.utils;

public class ArrayUtils {
    public static boolean isNotEmpty(java.util.Collection<?> c) {
        return c != null && !c.isEmpty();
    }

    public static boolean isNotEmpty(Object[] a) {
        return a != null && a.length > 0;
    }
}
