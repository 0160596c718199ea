/*
 * Static key-value helpers over one MMKV instance, obtained once from MMKV.f() and exposed under
 * three aliases. Reads pass a key plus a supplied or fixed second value to the store, and return
 * null if the store is null. Writes dispatch on the value's runtime type and throw through
 * Intrinsics.checkNotNull when the store is null. saveAudioList stores a list as Gson JSON strings
 * under indexed keys, plus a count key.
 */
package app.share2;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class PreferenceStore {
    public static final MMKV store = MMKV.f();
    public static final MMKV mmkv = store;
    public static final MMKV instance = store;

    /**
     * Both arguments go straight to the store's e call, key first; decodeString and
     * getString(String, String) just forward here.
     */
    public static String getStringOrDefault(String str, String str2) {
        MMKV mmkv = store;
        if (mmkv != null) {
            return mmkv.e(str, str2);
        }
        return null;
    }

    public static String decodeString(String str, String str2) {
        return getStringOrDefault(str, str2);
    }

    public static String getString(String str, String str2) {
        return getStringOrDefault(str, str2);
    }

    /**
     * Same as getStringOrDefault, with an empty string as the second argument.
     */
    public static String getString(String str) {
        MMKV mmkv = store;
        if (mmkv != null) {
            return mmkv.e(str, "");
        }
        return null;
    }

    /**
     * Returns null, not zero, when the store is null; otherwise it boxes the result of b called
     * with 0 and the key.
     */
    public static Integer getIntOrZero(String str) {
        MMKV mmkv = store;
        if (mmkv != null) {
            return Integer.valueOf(mmkv.b(0, str));
        }
        return null;
    }

    public static Integer getInt(String str) {
        return getIntOrZero(str);
    }

    public static Integer getInteger(String str) {
        return getIntOrZero(str);
    }

    /**
     * Identical to getIntOrZero, except that -1 is passed to b.
     */
    public static Integer getIntOrMinusOne(String str) {
        MMKV mmkv = store;
        if (mmkv != null) {
            return Integer.valueOf(mmkv.b(-1, str));
        }
        return null;
    }

    /**
     * A null parcelable is ignored; otherwise the i call's boolean result is only null-checked, so
     * a null store throws.
     */
    public static void putParcelable(Parcelable parcelable) {
        if (parcelable == null) {
            return;
        }
        MMKV mmkv = store;
        Boolean boolI = mmkv != null ? Boolean.valueOf(mmkv.i(parcelable)) : null;
        Intrinsics.checkNotNull(boolI);
        boolI.booleanValue();
    }

    /**
     * The value comes first and the key second. The first matching instanceof branch picks the
     * store method, so an Integer goes to g and a Double to j. A value of any other type, such as
     * a Short or a List, leads to no write and no error.
     */
    public static void putValue(Object obj, String str) {
        if (obj instanceof String) {
            MMKV mmkv = store;
            Boolean boolL = mmkv != null ? Boolean.valueOf(mmkv.l(str, (String) obj)) : null;
            Intrinsics.checkNotNull(boolL);
            boolL.booleanValue();
            return;
        }
        if (obj instanceof Float) {
            MMKV mmkv2 = store;
            Boolean boolK = mmkv2 != null ? Boolean.valueOf(mmkv2.k(str, ((Number) obj).floatValue())) : null;
            Intrinsics.checkNotNull(boolK);
            boolK.booleanValue();
            return;
        }
        if (obj instanceof Boolean) {
            MMKV mmkv3 = store;
            Boolean boolN = mmkv3 != null ? Boolean.valueOf(mmkv3.n(str, (Boolean) obj)) : null;
            Intrinsics.checkNotNull(boolN);
            boolN.booleanValue();
            return;
        }
        if (obj instanceof Integer) {
            MMKV mmkv4 = store;
            Boolean boolG = mmkv4 != null ? Boolean.valueOf(mmkv4.g(((Number) obj).intValue(), str)) : null;
            Intrinsics.checkNotNull(boolG);
            boolG.booleanValue();
            return;
        }
        if (obj instanceof Long) {
            MMKV mmkv5 = store;
            Boolean boolH = mmkv5 != null ? Boolean.valueOf(mmkv5.h(((Number) obj).longValue(), str)) : null;
            Intrinsics.checkNotNull(boolH);
            boolH.booleanValue();
            return;
        }
        if (obj instanceof Double) {
            MMKV mmkv6 = store;
            Boolean boolJ = mmkv6 != null ? Boolean.valueOf(mmkv6.j(str, ((Number) obj).doubleValue())) : null;
            Intrinsics.checkNotNull(boolJ);
            boolJ.booleanValue();
            return;
        }
        if (obj instanceof byte[]) {
            MMKV mmkv7 = store;
            Boolean boolO = mmkv7 != null ? Boolean.valueOf(mmkv7.o(str, (byte[]) obj)) : null;
            Intrinsics.checkNotNull(boolO);
            boolO.booleanValue();
        }
    }

    public static void save(Object obj, String str) {
        putValue(obj, str);
    }

    /**
     * Autoboxes i to an Integer, so it reaches the Integer branch.
     */
    public static void putInt(int i, String str) {
        putValue(i, str);
    }

    /**
     * str is the value and str2 the key, matching putValue's order.
     */
    public static void putString(String str, String str2) {
        putValue(str, str2);
    }

    /**
     * Works on a fresh MMKV.f() result through its SharedPreferences-style methods and commits
     * once at the end. A list over 20 entries loses only its first element, and the caller's own
     * list is changed. For 21 entries, the old index 0 goes and the rest are stored as
     * saveListAudio0 to saveListAudio19.
     */
    public static void saveAudioList(ArrayList arrayList) {
        MMKV mmkvF = MMKV.f();
        if (arrayList != null && arrayList.size() != 0) {
            if (arrayList.size() > 20) {
                arrayList.remove(0);
            }
            // The count is written after trimming, so it is the number of entries written.
            mmkvF.putInt("saveListAudio" + "size", arrayList.size());
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                mmkvF.remove("saveListAudio" + i);
                mmkvF.remove(new Gson().toJson(arrayList.get(i)));
                mmkvF.putString("saveListAudio" + i, new Gson().toJson(arrayList.get(i)));
            }
        } else {
            // read the previous count before resetting it, so the stored entries can be removed
            int i2 = mmkvF.getInt("saveListAudio" + "size", 0);
            mmkvF.putInt("saveListAudio" + "size", 0);
            for (int i3 = 0; i3 < i2; i3++) {
                if (mmkvF.getString("saveListAudio" + i3, null) != null) {
                    mmkvF.remove("saveListAudio" + i3);
                }
            }
        }
        mmkvF.commit();
    }
}
