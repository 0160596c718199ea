// Stand-in for the audio-editor SDK's preference store com.huawei.hms.audioeditor.common.network.http.ability.component.store.sp.SPStoreUtil
// (the SDK can't be had): keeps serializable values Base64-encoded in the app's SharedPreferences.
package com.huawei.hms.audioeditor.common.network.http.ability.component.store.sp;

import android.content.Context;
import android.util.Base64;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SPStoreUtil {
    private SPStoreUtil() {
    }

    public static void put(String spName, String key, Serializable value) {
        Context context = HAEApplication.getInstance().getAppContext();
        if (context == null) {
            return;
        }
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
            out.flush();
            context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit()
                    .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().remove(key).apply();
        }
    }

    public static Object getSerializableObject(Context context, String spName, String key)
            throws IOException, ClassNotFoundException {
        String value = context == null ? null : context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, null);
        if (value == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            return in.readObject();
        }
    }
}
