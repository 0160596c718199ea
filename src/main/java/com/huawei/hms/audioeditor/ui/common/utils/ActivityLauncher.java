/*
 * Persists boolean flags in private SharedPreferences files through one lazily created shared
 * instance. The cloud-space flag lives under a fixed key in its own file, and the reminder flags
 * are stored per caller key in a separate file. Each setter writes synchronously with commit, and
 * each getter returns true when nothing has been stored yet.
 */
package com.huawei.hms.audioeditor.ui.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存和读取标记的帮助类（SharedPreferences）
 *
 */
public class ActivityLauncher {
    private static ActivityLauncher instance;

    /**
     * getInstance
     *
     * @return ActivityLauncher
     */
    public static ActivityLauncher getInstance() {
        // Locks on the class object so that concurrent first calls create exactly one instance.
        // Later calls still take the lock before returning the field.
        synchronized (ActivityLauncher.class) {
            if (instance == null) {
                instance = new ActivityLauncher();
            }
        }
        return instance;
    }

    /**
     * 设置是否有云空间，false：无，true：有
     *
     * @param context 上下文
     * @param isCloud 是否有云
     */
    public void setHasCloud(Context context, Boolean isCloud) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("has_cloud", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // isCloud is a Boolean, so passing null fails with a NullPointerException when it is
        // unboxed for putBoolean.
        editor.putBoolean("has_cloud", isCloud);
        // commit writes synchronously on the calling thread, so a hasCloud call made right after
        // this sees the new value.
        editor.commit();
    }

    /**
     * 获取是否有云空间，false：无，true：有
     *
     * @param context 上下文
     * @return 获取是否有云
     */
    public boolean hasCloud(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("has_cloud", Context.MODE_PRIVATE);
        // Returns true when setHasCloud has never run.
        return sharedPreferences.getBoolean("has_cloud", true);
    }

    /**
     * 设置提示用户弹框的标记
     *
     * @param context    上下文
     * @param isReminder 是否
     * @param key        key
     */
    public void setReminderFlag(Context context, Boolean isReminder, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("reminder_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The caller's key keeps separate reminders apart inside the same file. A key that has
        // never been set reads as true in getReminderFlag.
        editor.putBoolean(key, isReminder);
        editor.commit();
    }

    /**
     * 获取提示用户弹框的标记
     *
     * @param context 上下文
     * @param key     Key
     * @return flag
     */
    public boolean getReminderFlag(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("reminder_sp", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, true);
    }

}
