package com.huawei.hms.audioeditor.common.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

/**
 * ResUtils
 */
@KeepOriginal
public final class ResUtils {
    private static final String TAG = "ResUtils";
    /**
     * Added before the int cast so positive results round to the nearest pixel, e.g. 10dp at
     * density 2.75 is 27.5 + 0.5 = 28.
     */
    private static final float ROUNDING = 0.5f;

    private ResUtils() {
    }

    /**
     * 获取资源
     * @param context context
     * @return Resources
     */
    @NonNull
    public static Resources getResources(Context context) {
        // Falls back to the application context's resources when no context or no resources are
        // given.
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                return resources;
            }
        }
        return AppContext.getContext().getResources();
    }

    /**
     * get Configuration
     *
     * @return Configuration
     * @Deprecated
     */
    @Deprecated
    public static Configuration getConfiguration() {
        // The deprecated overloads without a context always read the application context's
        // resources.
        return getResources().getConfiguration();
    }

    /**
     * get Configuration
     *
     * @param context Context
     * @return Configuration
     */
    public static Configuration getConfiguration(Context context) {
        // Returns null instead of throwing when the resources cannot be found; callers must check
        // for null.
        try {
            return getResources(context).getConfiguration();
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * get DisplayMetrics
     *
     * @return DisplayMetrics
     * @Deprecated
     */
    @Deprecated
    public static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    /**
     * get DisplayMetrics
     *
     * @param context context
     * @return DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        try {
            // Returns null instead of throwing when the resources cannot be found; callers must
            // check for null.
            return getResources(context).getDisplayMetrics();
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * is Direction LTR
     *
     * @return boolean
     * @Deprecated
     */
    @Deprecated
    public static boolean isDirectionLTR() {
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
    }

    /**
     * is Direction LTR
     *
     * @param context context
     * @return boolean
     */
    public static boolean isDirectionLTR(Context context) {
        return getResources(context).getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_LTR;
    }

    /**
     * dp2Px
     *
     * @param dp dp
     * @return int
     * @Deprecated
     */
    @Deprecated
    public static int dp2Px(float dp) {
        // With no application context the result is 0, which cannot be told apart from a real 0
        // pixels.
        if (AppContext.getContext() == null) {
            return 0;
        }
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + ROUNDING);
    }

    /**
     * dp2Px
     *
     * @param context context
     * @param dp dp
     * @return int
     */
    public static int dp2Px(Context context, float dp) {
        try {
            // Example: 16dp at density 3.0 gives 48.0 + 0.5, cast to 48.
            final float scale = getResources(context).getDisplayMetrics().density;
            return (int) (dp * scale + ROUNDING);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * px2Dp
     *
     * @param pxValue pxValue
     * @return int
     * @Deprecated
     */
    @Deprecated
    public static int px2Dp(float pxValue) {
        if (AppContext.getContext() == null) {
            return 0;
        }
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        // Dividing converts back to dp, e.g. 30px at density 2.0 is 15.0 + 0.5, cast to 15.
        return (int) (pxValue / scale + ROUNDING);
    }

    /**
     * px2Dp
     *
     * @param context context
     * @param pxValue pxValue
     * @return int
     */
    public static int px2Dp(Context context, float pxValue) {
        try {
            final float scale = getResources(context).getDisplayMetrics().density;
            return (int) (pxValue / scale + ROUNDING);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * sp2Px
     *
     * @param spValue spValue
     * @return int
     * @Deprecated
     */
    @Deprecated
    public static int sp2Px(float spValue) {
        if (AppContext.getContext() == null) {
            return 0;
        }
        // scaledDensity includes the user's font scale, so sp sizes follow the text size setting
        // while dp sizes do not.
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + ROUNDING);
    }

    /**
     * sp2Px
     *
     * @param context context
     * @param spValue spValue
     * @return int
     */
    public static int sp2Px(Context context, float spValue) {
        try {
            // Example: 14sp at scaledDensity 3.3 gives 46.2 + 0.5, cast to 46.
            final float scale = getResources(context).getDisplayMetrics().scaledDensity;
            return (int) (spValue * scale + ROUNDING);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * get Boolean
     *
     * @param id id
     * @return boolean
     * @Deprecated
     */
    @Deprecated
    public static boolean getBoolean(int id) {
        // A missing resource or missing context both yield false, the same as a real false value.
        try {
            if (AppContext.getContext() == null) {
                return false;
            }
            return AppContext.getContext().getResources().getBoolean(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * get Boolean
     *
     * @param context context
     * @param id id
     * @return boolean
     */
    public static boolean getBoolean(Context context, int id) {
        try {
            return getResources(context).getBoolean(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * getColor
     *
     * @param id id
     * @return int
     * @Deprecated
     */
    @Deprecated
    public static int getColor(int id) {
        // A missing color yields 0, which is also the value of fully transparent black.
        try {
            if (AppContext.getContext() == null) {
                return 0;
            }
            return AppContext.getContext().getResources().getColor(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * getColor
     *
     * @param context context
     * @param id id
     * @return int
     */
    public static int getColor(Context context, int id) {
        try {
            return getResources(context).getColor(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * getColorStateList
     *
     * @param id id
     * @return ColorStateList
     * @Deprecated
     */
    @Deprecated
    public static ColorStateList getColorStateList(int id) {
        // Returns null when the context or resource is missing.
        try {
            if (AppContext.getContext() == null) {
                return null;
            }
            return AppContext.getContext().getResources().getColorStateList(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * getColorStateList
     *
     * @param context context
     * @param id id
     * @return ColorStateList
     */
    public static ColorStateList getColorStateList(Context context, int id) {
        try {
            return getResources(context).getColorStateList(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * get Dimension
     *
     * @param id id
     * @return float
     * @Deprecated
     */
    @Deprecated
    public static float getDimension(int id) {
        try {
            if (AppContext.getContext() == null) {
                return 0f;
            }
            return AppContext.getContext().getResources().getDimension(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0f;
        }
    }

    /**
     * get Dimension
     *
     * @param context context
     * @param id id
     * @return float
     */
    public static float getDimension(Context context, int id) {
        try {
            return getResources(context).getDimension(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0f;
        }
    }

    /**
     * get DimensionPixelOffset
     *
     * @param id id
     * @return int
     * @Deprecated
     */
    @Deprecated
    public static int getDimensionPixelOffset(int id) {
        try {
            return getResources().getDimensionPixelOffset(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * get DimensionPixelOffset
     *
     * @param context context
     * @param id id
     * @return int
     */
    public static int getDimensionPixelOffset(Context context, int id) {
        try {
            return getResources(context).getDimensionPixelOffset(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * get DimensionPixelSize
     *
     * @param id res id
     * @return int
     * @Deprecated
     */
    @Deprecated
    public static int getDimensionPixelSize(int id) {
        try {
            if (AppContext.getContext() == null) {
                return 0;
            }
            return AppContext.getContext().getResources().getDimensionPixelSize(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * get DimensionPixelSize
     *
     * @param context context
     * @param id res id
     * @return int
     */
    public static int getDimensionPixelSize(Context context, int id) {
        try {
            return getResources(context).getDimensionPixelSize(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * get Drawable
     *
     * @param id id
     * @return Drawable
     * @Deprecated
     */
    @Deprecated
    public static Drawable getDrawable(int id) {
        // Returns null when the context or resource is missing.
        try {
            if (AppContext.getContext() == null) {
                return null;
            }
            return AppContext.getContext().getResources().getDrawable(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * get Drawable
     *
     * @param context context
     * @param id id
     * @return Drawable
     */
    public static Drawable getDrawable(Context context, int id) {
        try {
            return getResources(context).getDrawable(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * getIdentifier
     *
     * @param name name
     * @param defType defType
     * @param defPackage defPackage
     * @return int
     * @Deprecated
     */
    @Deprecated
    public static int getIdentifier(String name, String defType, String defPackage) {
        // 0 is never a valid resource id, so it signals "not found" here as it does in the
        // platform lookup.
        try {
            if (AppContext.getContext() == null) {
                return 0;
            }
            return AppContext.getContext().getResources().getIdentifier(name, defType, defPackage);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * getIdentifier
     *
     * @param context context
     * @param name name
     * @param defType defType
     * @param defPackage defPackage
     * @return int
     */
    public static int getIdentifier(Context context, String name, String defType, String defPackage) {
        try {
            return getResources(context).getIdentifier(name, defType, defPackage);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * getInt
     *
     * @param id id
     * @return int
     * @Deprecated
     */
    @Deprecated
    public static int getInt(int id) {
        try {
            if (AppContext.getContext() == null) {
                return 0;
            }
            return AppContext.getContext().getResources().getInteger(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * getInt
     *
     * @param context context
     * @param id id
     * @return int
     */
    public static int getInt(Context context, int id) {
        try {
            return getResources(context).getInteger(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * get IntegerArray
     *
     * @param id id
     * @return int[]
     * @Deprecated
     */
    @Deprecated
    public static int[] getIntegerArray(int id) {
        // Returns an empty array, never null, when the context or resource is missing.
        try {
            if (AppContext.getContext() == null) {
                return new int[0];
            }
            return AppContext.getContext().getResources().getIntArray(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return new int[0];
        }
    }

    /**
     * get IntegerArray
     *
     * @param context context
     * @param id id
     * @return int[]
     */
    public static int[] getIntegerArray(Context context, int id) {
        // Returns an empty array, never null, on a missing resource.
        try {
            return getResources(context).getIntArray(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return new int[0];
        }
    }

    /**
     * getFloat
     *
     * @param id id
     * @return float
     * @Deprecated
     */
    @Deprecated
    public static float getFloat(int id) {
        try {
            if (AppContext.getContext() == null) {
                return 0f;
            }
            TypedValue typedValue = new TypedValue();
            // resolveRefs true follows resource references to the final value; getFloat is only
            // meaningful when that value is stored as a float.
            AppContext.getContext().getResources().getValue(id, typedValue, true);
            return typedValue.getFloat();
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0f;
        }
    }

    /**
     * getFloat
     *
     * @param context context
     * @param id id
     * @return float
     */
    public static float getFloat(Context context, int id) {
        try {
            TypedValue typedValue = new TypedValue();
            // resolveRefs true follows resource references to the final value before reading it as
            // a float.
            getResources(context).getValue(id, typedValue, true);
            return typedValue.getFloat();
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return 0f;
        }
    }

    /**
     * get QuantityString
     *
     * @param id id
     * @param quantity quantity
     * @param formatArgs formatArgs
     * @return String
     * @Deprecated
     */
    @Deprecated
    public static String getQuantityString(int id, int quantity, Object... formatArgs) {
        // formatArgs fill the chosen plural form's placeholders; null is returned when the context
        // or resource is missing.
        try {
            if (AppContext.getContext() == null) {
                return null;
            }
            return AppContext.getContext().getResources().getQuantityString(id, quantity, formatArgs);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * get QuantityString
     *
     * @param context context
     * @param id id
     * @param quantity quantity
     * @param formatArgs formatArgs
     * @return String
     */
    public static String getQuantityString(Context context, int id, int quantity, Object... formatArgs) {
        try {
            return getResources(context).getQuantityString(id, quantity, formatArgs);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * get Resources
     *
     * @return Resources
     * @Deprecated
     */
    @Deprecated
    public static Resources getResources() {
        return AppContext.getContext().getResources();
    }

    /**
     * get String
     *
     * @param id id
     * @return String
     * @Deprecated
     */
    @Deprecated
    public static String getString(int id) {
        try {
            if (AppContext.getContext() == null) {
                return null;
            }
            return AppContext.getContext().getString(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * get String
     *
     * @param context context
     * @param id id
     * @return String
     */
    public static String getString(Context context, int id) {
        try {
            // Uses the given context directly with no application-context fallback, so a null
            // context returns null.
            if (context != null) {
                return context.getString(id);
            }
            return null;
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * get String
     *
     * @param id id
     * @param formatArgs formatArgs
     * @return String
     * @Deprecated
     */
    @Deprecated
    public static String getString(int id, Object... formatArgs) {
        try {
            if (AppContext.getContext() == null) {
                return null;
            }
            return AppContext.getContext().getString(id, formatArgs);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * get String
     *
     * @param context context
     * @param id id
     * @param formatArgs formatArgs
     * @return String
     */
    public static String getString(Context context, int id, Object... formatArgs) {
        try {
            // Uses the given context directly with no application-context fallback, so a null
            // context returns null.
            if (context != null) {
                return context.getString(id, formatArgs);
            }
            return null;
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * get StringArray
     *
     * @param id id
     * @return String[]
     * @Deprecated
     */
    @Deprecated
    public static String[] getStringArray(int id) {
        // Returns an empty array, never null, when the context or resource is missing.
        try {
            if (AppContext.getContext() == null) {
                return new String[0];
            }
            return AppContext.getContext().getResources().getStringArray(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return new String[0];
        }
    }

    /**
     * get StringArray
     *
     * @param context context
     * @param id id
     * @return String[]
     */
    public static String[] getStringArray(Context context, int id) {
        // Returns an empty array, never null, on a missing resource.
        try {
            return getResources(context).getStringArray(id);
        } catch (Resources.NotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return new String[0];
        }
    }
}
