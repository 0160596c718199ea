// Stand-in for the audio-editor UI kit's locale number formatter com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.utils;

import java.text.NumberFormat;
import java.util.Locale;

public final class DigitalLocal {
    private DigitalLocal() {
    }

    public static String format(int value) {
        return NumberFormat.getInstance(Locale.getDefault()).format(value);
    }

    public static String format(long value) {
        return NumberFormat.getInstance(Locale.getDefault()).format(value);
    }

    public static String format(double value) {
        return NumberFormat.getInstance(Locale.getDefault()).format(value);
    }
}
