/*
 * Static helpers for exact decimal arithmetic, screen and density queries, permission checks, and
 * AI dubbing file paths and speaker lists. The arithmetic methods build each float or double from
 * its shortest decimal string before working in BigDecimal, so results follow decimal
 * expectations. Several of them then round to a fixed scale with half-up rounding.
 * EditPreviewViewModel uses getScreenWidth and dpToPx to pick a zoom level, and PreviewUtils uses
 * dpToPx to size views.
 */
package com.huawei.hms.audioeditor.ui.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.bean.AiDubbingSpeakerBean;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("InlinedApi")
public class CommonUtils {

    /**
     * Returns true for null, for an empty string, and for strings made only of spaces, tabs,
     * carriage returns and line feeds. Any other character makes it false, including other
     * whitespace such as a form feed.
     */
    public static boolean isBlank(String string) {
        if (string != null && !"".equals(string)) {
            for (int i = 0; i < string.length(); i++) {
                char ch = string.charAt(i);
                if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Multiplies the decimal strings of both floats, then rounds the float product to 10 decimal
     * places by dividing by one. Rounding mode 4 is BigDecimal.ROUND_HALF_UP. For example, 0.1f
     * and 3f become "0.1" and "3.0", and their product is exactly 0.30 before it is turned back
     * into a float.
     */
    public static float multiplyFloat(float value1, float value2) {
        BigDecimal bigDecimal1 = new BigDecimal(Float.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Float.toString(value2));
        float multiplyValue = bigDecimal1.multiply(bigDecimal2).floatValue();
        BigDecimal divideBigDecimal = new BigDecimal(Float.toString(multiplyValue));
        BigDecimal bigDecimal3 = new BigDecimal("1");
        return divideBigDecimal.divide(bigDecimal3, 10, 4).floatValue();
    }

    /**
     * Divides at 10 decimal places with half-up rounding. There is no zero check here, unlike
     * divideFloat, so a zero divisor makes BigDecimal.divide throw ArithmeticException.
     */
    public static float divide(float value1, float value2) {
        return new BigDecimal(Float.toString(value1)).divide(new BigDecimal(Float.toString(value2)), 10, 4).floatValue();
    }

    /**
     * Multiplies the decimal forms of both values and rounds the result to 10 places through
     * roundDouble. For example, 1.1 × 1.1 gives exactly 1.21 here, where plain double
     * multiplication gives 1.2100000000000002.
     */
    public static double multiplyDouble(double value1, double value2) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(value2));
        double multiplyValue = bigDecimal1.multiply(bigDecimal2).doubleValue();
        return roundDouble(multiplyValue, 10);
    }

    /**
     * Subtracts the decimal forms, so 0.3 − 0.1 gives 0.2 instead of the plain double result
     * 0.19999999999999998. No rounding scale is applied.
     */
    public static double subtractDouble(double value1, double value2) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(value2));
        return bigDecimal1.subtract(bigDecimal2).doubleValue();
    }

    /**
     * Unlike the other helpers, this compares the exact binary values through new
     * BigDecimal(double), with no tolerance. A NaN or infinite argument makes the constructor
     * throw NumberFormatException.
     */
    public static boolean isGreaterThan(double a, double b) {
        BigDecimal bigDecimal1 = new BigDecimal(a);
        BigDecimal bigDecimal2 = new BigDecimal(b);
        if (bigDecimal1.compareTo(bigDecimal2) > 0) {
            return true;
        }
        return false;
    }

    /**
     * Stops at the first permission that is not granted. An empty permission list returns true,
     * and a null context throws before any check is made.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Fills the resources' DisplayMetrics object with the default display's metrics and then reads
     * the width in pixels from it.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * A zero divisor returns value1 unchanged instead of throwing. Otherwise the result is rounded
     * half-up to 10 places, so 1 / 3 gives 0.3333333333.
     */
    public static double divideDouble(double value1, double value2) {
        if (value2 == 0) {
            return value1;
        }
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(value2));
        return bigDecimal1.divide(bigDecimal2, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Uses the system density, not the density of a particular context. Adding 0.5 before the int
     * cast rounds non-negative results to the nearest pixel: 70 dp at density 2.75 gives 192.5 +
     * 0.5, which becomes 193.
     */
    public static int dpToPx(float dp) {
        // 屏幕密度(比例因子)
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    /**
     * Builds "<external cache dir>/AiDubbing/<num><fileExtension>" and creates the folder if it is
     * missing. The extension is appended as given, so it must carry its own dot: "7" with ".wav"
     * ends in "AiDubbing/7.wav". An empty num or extension, or an IOException from
     * getCanonicalPath, returns "".
     */
    public static String getAiDubbingFilePath(String num, String fileExtension, Context context) {
        String saveFilePath = "";
        if (TextUtils.isEmpty(num) || TextUtils.isEmpty(fileExtension)) {
            return saveFilePath;
        }
        try {
            String toneFileDir =
                    context.getExternalCacheDir().getCanonicalPath() + File.separator + "AiDubbing";
            File toneFileDirFile = new File(toneFileDir);
            if (!toneFileDirFile.exists()) {
                toneFileDirFile.mkdirs();
            }
            saveFilePath = toneFileDir + File.separator + num + fileExtension;
        } catch (IOException e) {
            SmartLog.e("AiDubbing", "getAudioFileNameByTask error ");
        }

        return saveFilePath;
    }

    /**
     * Returns one bean per speaker, in the same order as the input. A bean is marked selected when
     * its speaker's name parses to selectId, so every speaker with a matching name is marked. Each
     * name must be a decimal integer, or Integer.parseInt throws NumberFormatException.
     */
    public static List<AiDubbingSpeakerBean> buildSpeakerList (List<HAEAiDubbingSpeaker> speakerList, int selectId) {
        List<AiDubbingSpeakerBean> aiDubbingSpeakerBeans = new ArrayList<>();
        for (int i = 0; i < speakerList.size(); i++) {
            if (selectId == Integer.parseInt(speakerList.get(i).getName())) {
                aiDubbingSpeakerBeans.add(new AiDubbingSpeakerBean(speakerList.get(i), true));
            } else {
                aiDubbingSpeakerBeans.add(new AiDubbingSpeakerBean(speakerList.get(i), false));
            }
        }
        return aiDubbingSpeakerBeans;
    }

    /**
     * Works like multiplyDouble but rounds to the caller's scale. A negative scale throws from
     * roundDouble.
     */
    public static double multiplyDoubleScaled(double value1, double value2,int scale) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(value2));
        double multiplyValue = bigDecimal1.multiply(bigDecimal2).doubleValue();
        return roundDouble(multiplyValue, scale);
    }

    /**
     * Reads the direction from the JVM default locale, not from any view's layout direction.
     */
    public static boolean isRtlLayout() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * A zero divisor returns value1 unchanged. Otherwise the result is rounded half-up to 10
     * places.
     */
    public static float divideFloat(float value1, float value2) {
        if (value2 == 0) {
            return value1;
        }
        return divideFloatScaled(value1, value2, 10);
    }

    /**
     * A negative scale throws IllegalArgumentException, and a zero divisor makes BigDecimal.divide
     * throw ArithmeticException.
     */
    public static float divideFloatScaled(float value1, float value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal bigDecimal1 = new BigDecimal(Float.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Float.toString(value2));
        return bigDecimal1.divide(bigDecimal2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Rounds by dividing by one at the given scale. Because the value is taken from its decimal
     * string, 2.345 is seen as exactly 2.345 and rounds to 2.35 at scale 2. Half-up rounds ties
     * away from zero, so −2.345 gives −2.35.
     */
    public static double roundDouble(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(value));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
