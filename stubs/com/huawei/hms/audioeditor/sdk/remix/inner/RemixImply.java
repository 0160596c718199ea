// Stand-in for the audio-editor SDK's 3-D remix coordinator com.huawei.hms.audioeditor.sdk.remix.inner.RemixImply (the SDK
// can't be had): holds a remix run's state for the tree's remix tasks and callbacks. The remix itself needs the SDK's
// native AudioRemix engine and its downloaded model; neither can be had here, so runRemix reports failure (2007).
package com.huawei.hms.audioeditor.sdk.remix.inner;

import android.content.Context;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventAudioAbility;
import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixSetting;
import com.huawei.hms.audioeditor.sdk.remix.RemixAudioType;
import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.sdk.remix.RemixCallback;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.ArrayList;
import java.util.List;

public class RemixImply {
    public RemixCallback callback;
    public volatile boolean canceled;
    public AudioRemix audioRemix;
    private HAE3DRemixSetting.RemixType remixType;
    private String outputDir;
    private String outputName;
    private String transformedPath;
    private List<String> processingFiles;

    public void setRemixType(HAE3DRemixSetting.RemixType remixType) {
        this.remixType = remixType;
    }

    void start(RemixOperator operator, RemixCallback callback) {
        this.callback = callback;
        HAE3DRemixSetting setting = operator.getSetting();
        outputDir = setting == null ? null : setting.getRemixOutDir();
        outputName = setting == null ? null : setting.getRemixOutName();
        LocalModelManager manager = new LocalModelManager(new com.huawei.hms.audioeditor.sdk.engine.model.AudioRemixModel());
        manager.initEngine(new RemixDownloadCallback(this, operator, manager));
    }

    public static Context getContext(RemixImply impl) {
        return HAEApplication.getInstance().getAppContext();
    }

    public static String getOutputDir(RemixImply impl) {
        return impl.outputDir;
    }

    public static String getOutputName(RemixImply impl) {
        return impl.outputName;
    }

    public static List<String> getProcessingFiles(RemixImply impl) {
        return impl.processingFiles;
    }

    public static List<String> setProcessingFiles(RemixImply impl, List<String> files) {
        impl.processingFiles = files;
        return files;
    }

    public static void setTransformedPath(RemixImply impl, String path) {
        impl.transformedPath = path;
    }

    /** The audio types whose counters are set. */
    public static List<RemixAudioType> toAudioTypeList(RemixImply impl, int[] counters) {
        List<RemixAudioType> types = new ArrayList<>();
        RemixAudioType[] all = RemixAudioType.values();
        for (int i = 0; counters != null && i < counters.length && i < all.length; i++) {
            if (counters[i] > 0) {
                types.add(all[i]);
            }
        }
        return types;
    }

    public static void notifyProgress(RemixImply impl, String inPath, HAE3DRemixSetting.RemixType type, int progress,
            RemixBean bean) {
        if (impl.callback == null || impl.canceled) {
            return;
        }
        RemixBean b = bean == null ? new RemixBean() : bean;
        b.setInAudioPath(inPath);
        b.setRemixType(type);
        b.setProcess(progress);
        impl.callback.onProcess(b);
    }

    public static void reportEvent(RemixImply impl, int resultCode, String apiName) {
        SmartLog.i("RemixImply", apiName + " result " + resultCode);
    }

    public static void runRemix(RemixImply impl, LocalModelManager manager, RemixOperator operator, boolean transformed) {
        SmartLog.e("RemixImply", "native remix engine is not available");
        if (impl.callback != null && !impl.canceled) {
            impl.callback.onFail(2007);
        }
        reportEvent(impl, 2007, "3DRemix_ApplyAudioFile");
    }
}
