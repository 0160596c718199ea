/*
 * Coordinates one file-based 3D remix task at a time through a single shared instance.
 * start3DRemixTask checks the setting and the input path, builds a RemixImply and a RemixOperator,
 * adds any cached result path, and hands the operator to its task manager. A RemixTaskCallback
 * relays task events to the caller. cancel stops and releases the current operator. The static
 * running flag is shared by these methods and by RemixTaskCallback, which clears it when a task
 * ends.
 */
package com.huawei.hms.audioeditor.sdk.remix;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventAudioAbility;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.Event3DRemixInfo;
import com.huawei.hms.audioeditor.sdk.remix.inner.RemixCacheBean;
import com.huawei.hms.audioeditor.sdk.remix.inner.RemixCacheManager;
import com.huawei.hms.audioeditor.sdk.remix.inner.RemixImply;
import com.huawei.hms.audioeditor.sdk.remix.inner.RemixOperator;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import com.huawei.hms.audioeditor.sdk.helper.ActivityIntents;

import java.util.ArrayList;
import java.util.List;

public class HAE3DRemixFile {
    private static volatile HAE3DRemixFile instance;

    /**
     * Static, so it covers every task of the class. It is set when a task starts, and cleared on
     * each rejected start, on cancel, and through setRunning.
     */
    private static volatile boolean running = false;

    private RemixImply remixTypeConfig;
    private HAE3DRemixSetting setting;
    /**
     * Null until a task starts, and null again after cancel.
     */
    RemixOperator remixOperator;

    @KeepOriginal
    public static HAE3DRemixFile getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (HAE3DRemixFile.class) {
                if (instance == null) {
                    instance = new HAE3DRemixFile();
                }
            }
        }

        return instance;
    }

    /**
     * cancel remix
     */
    @KeepOriginal
    public void cancel(CancelCallback callback) {
        // With no operator, cancel reports 2007, posts an analytics event whose start, timestamp
        // and end are taken at the same moment, and still clears running.
        if (remixOperator == null) {
            SmartLog.e("HAE3DRemixFile", "oprater is null");
            callback.onFail(2007);
            Event3DRemixInfo eventInfo = new Event3DRemixInfo();
            eventInfo.setStartTime(System.currentTimeMillis());
            eventInfo.setTimeStamp(System.currentTimeMillis());
            eventInfo.setEndTime(System.currentTimeMillis());
            eventInfo.setResultDetail(String.valueOf(2007));
            eventInfo.setInterfaceType("file");
            HianalyticsEventAudioAbility.postEvent(eventInfo, "3DRemix_RemixFileCancel", "file");
            running = false;
            return;
        }
        // The task manager is cancelled before the operator is released. Nulling the field
        // afterwards makes a second cancel take the 2007 path.
        remixOperator.getTaskManager().cancel();
        remixOperator.release();
        remixOperator = null;
        running = false;
        callback.onResult();
    }

    /**
     * clear cache
     * @param context
     * @return boolean
     */
    @KeepOriginal
    public boolean clearCache(Context context) {
        // With no operator, an empty id list is passed along with the "deleteAll" key.
        List<String> idList = new ArrayList<>();
        if (remixOperator != null) {
            idList = remixOperator.getTaskManager().getCacheList();
        }
        return RemixCacheManager.clearCache(context, "deleteAll", idList);
    }

    /**
     * start remix task
     * @param setting remix setting
     * @param requestCallback callback
     */
    @KeepOriginal
    public void start3DRemixTask(HAE3DRemixSetting setting, RemixCallback requestCallback) {
        // A second start while a task runs fails with 8001 and leaves the current task's fields
        // untouched.
        if (running) {
            SmartLog.e("HAE3DRemixFile", "start3DRemixTask failed, task is running");
            requestCallback.onFail(8001);
            return;
        }
        running = true;
        // Stored before validation, so getSetting also returns a setting that was rejected below.
        this.setting = setting;

        // A null setting, a null type or a bad path is reported as 2008, and running is cleared so
        // a later start can proceed.
        if (setting == null || setting.getRemixType() == null) {
            SmartLog.e("HAE3DRemixFile", "start3DRemixTask failed, RemixType is null");
            requestCallback.onFail(2008);
            running = false;
            return;
        }

        String inputAudioPath = setting.getRemixPath();
        if (TextUtils.isEmpty(inputAudioPath) || !ActivityIntents.fileExists(inputAudioPath)) {
            SmartLog.e("HAE3DRemixFile", "start3DRemixTask failed, path is illegal");
            requestCallback.onFail(2008);
            running = false;
            return;
        }
        SmartLog.i("HAE3DRemixFile", "start3DRemixTask, type is:" + setting.getRemixType());
        remixTypeConfig = new RemixImply();
        remixTypeConfig.setRemixType(setting.getRemixType());
        remixOperator = new RemixOperator();
        remixOperator.setSetting(setting);

        // The cache lookup is keyed by the input path; only a hit sets the operator's cache path.
        RemixCacheBean bean = RemixCacheManager.loadCache(setting.getRemixPath());
        if (bean != null) {
            remixOperator.setCachePath(bean.getPath());
        }

        remixOperator.setRemixImply(remixTypeConfig);
        remixOperator.setCallback(requestCallback);

        SmartLog.d("HAE3DRemixFile", "startRemixTasks, operator is: " + remixOperator.toString());
        // One-slot array shared with the callback so it can remember the last progress report
        // across calls.
        final RemixBean[] beans = {null};
        RemixOperator finalRemixOperator = remixOperator;
        remixOperator.getTaskManager().run(remixOperator, new RemixTaskCallback(this, finalRemixOperator, beans));
    }

    /**
     * Returns the value it was given.
     */
    public static boolean setRunning(boolean running) {
        HAE3DRemixFile.running = running;
        return running;
    }

    /**
     * get remix setting
     * @return setting
     */
    @KeepOriginal
    public HAE3DRemixSetting getSetting() {
        return setting;
    }
}
