/*
 * Wraps one untyped value, and each method casts it to the type it needs. The device-id methods
 * need SharedPreferences, the bundle readers and toString need a Bundle, construct needs a
 * Constructor, and the permission flow needs a PermissionCallback. A value of another type makes
 * the call throw ClassCastException, except in the bundle readers, which catch it and return a
 * default. The permission flow stores the callback in requestPermissions and reads it back in
 * onRequestPermissionsResult.
 */
package app.debug.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mj;
import com.bytedance.sdk.openadsdk.api.plugin.er_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicInteger;

import g4.PermissionChecker;
import h.ActivityIntents;
import k4.AppBaseHolder;
import download.DownloadStateFlags;
import app.core.AppContextHolder;
import app.core.DeviceIdProvider;
import org.json.JSONObject;
import app.tasks.BackgroundTask;
import thread.MainHandlerHolder;
import x5.PermissionCallback;
import x5.PermissionRequester;
import y2.InstanceFactory;
import l5.DownloadModel;

public final class ObjectWrapper implements InstanceFactory, PermissionChecker, PermissionRequester {

    public int kind;
    public Object value;

    /**
     * Kind 0 holds whatever er_2.er returns for the name npth with mode 0; the device-id methods
     * later cast it to SharedPreferences.
     */
    public ObjectWrapper(Context context) {
        this.kind = 0;
        this.value = er_2.er(context, "npth", 0);
    }

    /**
     * If the code cannot be added, the error is logged and the event is still sent with the JSON
     * built so far.
     */
    public static void reportMarketComplianceError(int i, DownloadModel model) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("download_miui_market_fail_code", Integer.valueOf(i));
        } catch (Exception e) {
            mj.t(e);
        }
        AppBaseHolder.sendEvent("get_miui_market_compliance_error", jSONObject, model);
    }

    public final int getColumnType() {
        int i = 0;
        try {
            // A missing key yields 0; a failed read or a non-Bundle value is logged and also
            // yields 0.
            i = ((Bundle) this.value).getInt("columnType", 0);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("getInt exception: ");
            ActivityIntents.logException(e, sb, "SafeBundle");
            return i;
        }
        return i;
    }

    public final String getStringFromBundle(String key) {
        try {
            // A missing key yields null, but a failed read yields an empty string.
            return ((Bundle) this.value).getString(key);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("getString exception: ");
            ActivityIntents.logException(e, sb, "SafeBundle");
            return "";
        }
    }

    // Prefers the provider's id and falls back to the stored one.
    public final String getDeviceId() {
        DeviceIdProvider provider = (DeviceIdProvider) AppContextHolder.appConfig.paramsProvider;
        String deviceId = provider.getDeviceId();
        // Both an empty id and the literal "0" count as unset; the stored fallback is also "0"
        // when nothing was saved.
        if (!TextUtils.isEmpty(deviceId)) {
            if (!"0".equals(deviceId)) {
                return deviceId;
            }
        }
        return ((SharedPreferences) this.value).getString("device_id", "0");
    }

    public final void saveDeviceId(String str) {
        // Kind 0 writes asynchronously with apply; any other kind posts BackgroundTask code 6 to
        // the main handler instead of writing here.
        switch (this.kind) {
            case 0:
                ((SharedPreferences) this.value).edit().putString("device_id", str).apply();
                break;
            default:
                MainHandlerHolder.getInstance().handler.post(new BackgroundTask(6, this, str));
                break;
        }

    }

    @Override
    public final Object construct() {
        try {
            // A constructor that throws is rethrown with its own exception as the cause, not the
            // reflection wrapper.
            return ((Constructor) this.value).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + ((Constructor) this.value) + " with no args", e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException("Failed to invoke " + ((Constructor) this.value) + " with no args", e2.getTargetException());
        } catch (IllegalAccessException e3) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.9.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
    }

    @Override
    public final void requestPermissions(Activity activity, String[] strArr, PermissionCallback callback) {
        // The callback replaces value, so this same wrapper must receive
        // onRequestPermissionsResult; the request code is always 1.
        this.value = callback;
        activity.requestPermissions(strArr, 1);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return ((Bundle) this.value).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean hasPermission(Context context, String permission) {
        if (context != null) {
            // 0 is PackageManager.PERMISSION_GRANTED; a null context reports not granted.
            if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onRequestPermissionsResult(Activity activity, int i, String[] strArr, int[] iArr) {
        // Only the first result is read: -1 reports the first permission name as denied and 0
        // calls onGranted. An empty result array, as from a cancelled request, does nothing.
        if (iArr.length > 0) {
            PermissionCallback callback = (PermissionCallback) this.value;
            if (callback != null) {
                int i2 = iArr[0];
                if (i2 == -1) {
                    callback.onPermissionDenied(strArr[0]);
                } else if (i2 == 0) {
                    callback.onGranted();
                }
            }
        }
    }

    public ObjectWrapper(int kind) {
        this.kind = kind;
        // Kind 6 leaves value null, 5 gets a DownloadStateFlags and 7 an insertion-ordered set;
        // every other kind, including the default 4, gets a counter starting at 0.
        switch (kind) {
            case 5:
                value = new DownloadStateFlags();
                break;
            case 6:
                break;
            case 7:
                value = new LinkedHashSet();
                break;
            default:
                value = new AtomicInteger(0);
                break;
        }
    }

    public ObjectWrapper() {
        this(4);
    }

    public ObjectWrapper(Bundle bundle) {
        this.kind = 2;
        // A null bundle becomes an empty one, so the readers never cast null.
        this.value = bundle == null ? new Bundle() : bundle;
    }

    public ObjectWrapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
