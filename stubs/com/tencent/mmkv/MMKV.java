// Stand-in for MMKV (com.tencent:mmkv, a native key-value store that can't run on the JVM). Keeps the values in a
// properties file under the app's files folder (files/mmkv/<id>), so a new instance sees what an older one wrote.
// The short members are the ones the app calls (its calls name them so); the long ones are MMKV's own.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static final String PARCELABLE_KEY = "\u0000parcelable";
    private static File rootDir;
    private static MMKV defaultInstance;

    private final String id;
    private final Properties values = new Properties();
    private File loadedFrom;

    private MMKV(String id) {
        this.id = id;
    }

    /** initialize(context): the store lives in the app's files folder. */
    public static String p(Context context) {
        return initialize(context);
    }

    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    /** defaultMMKV() */
    public static MMKV f() {
        return defaultMMKV();
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV("mmkv.default");
        }
        return defaultInstance;
    }

    // Reads the file again when the store's folder changed (a new app start with another files folder).
    private Properties data() {
        File file = new File(rootDir, id);
        if (!file.equals(loadedFrom)) {
            values.clear();
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    values.load(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            loadedFrom = file;
        }
        return values;
    }

    private synchronized boolean put(String key, String type, String value) {
        Properties p = data();
        if (value == null) {
            p.remove(key);
        } else {
            p.setProperty(key, type + value);
        }
        rootDir.mkdirs();
        try (OutputStream out = new FileOutputStream(loadedFrom)) {
            p.store(out, null);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private synchronized String get(String key, String type) {
        String v = data().getProperty(key);
        return v != null && v.startsWith(type) ? v.substring(type.length()) : null;
    }

    // encode(key, value) under the app's short names

    /** encode(key, int) */
    public boolean g(int value, String key) {
        return put(key, "i:", String.valueOf(value));
    }

    /** encode(key, long) */
    public boolean h(long value, String key) {
        return put(key, "l:", String.valueOf(value));
    }

    /** encode(key, Parcelable): the one Parcelable the app keeps (the signed-in user). */
    public boolean i(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            return put(PARCELABLE_KEY, "p:", value.getClass().getName() + ":"
                    + Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    /** encode(key, double) */
    public boolean j(String key, double value) {
        return put(key, "d:", String.valueOf(value));
    }

    /** encode(key, float) */
    public boolean k(String key, float value) {
        return put(key, "f:", String.valueOf(value));
    }

    /** encode(key, String) */
    public boolean l(String key, String value) {
        return put(key, "s:", value);
    }

    /** encode(key, boolean) */
    public boolean n(String key, Boolean value) {
        return put(key, "b:", String.valueOf(value));
    }

    /** encode(key, byte[]) */
    public boolean o(String key, byte[] value) {
        return put(key, "y:", value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }

    // decode under the app's short names

    /** decodeBool(key) */
    public boolean a(String key) {
        return decodeBool(key);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key, "b:");
        return v != null ? Boolean.parseBoolean(v) : defaultValue;
    }

    /** decodeInt(key, defaultValue) */
    public int b(int defaultValue, String key) {
        return decodeInt(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = get(key, "i:");
        return v != null ? Integer.parseInt(v) : defaultValue;
    }

    /** decodeParcelable: the one Parcelable i() kept, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T d() {
        String v = get(PARCELABLE_KEY, "p:");
        if (v == null) {
            return null;
        }
        int sep = v.indexOf(':');
        byte[] bytes = Base64.decode(v.substring(sep + 1), Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return (T) parcel.readParcelable(Class.forName(v.substring(0, sep)).getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /** decodeString(key, defaultValue) */
    public String e(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key, "s:");
        return v != null ? v : defaultValue;
    }

    // SharedPreferences-style members

    public int getInt(String key, int defaultValue) {
        return decodeInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public MMKV putInt(String key, int value) {
        g(value, key);
        return this;
    }

    public MMKV putString(String key, String value) {
        l(key, value);
        return this;
    }

    public MMKV remove(String key) {
        put(key, "", null);
        return this;
    }

    /** Values are written as they are put; nothing is left to write. */
    public boolean commit() {
        return true;
    }
}
