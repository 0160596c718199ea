// Stand-in for the audio-editor SDK's analytics reporter com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsLogProvider
// (the SDK and its analytics service can't be had): events are only written to the log, nothing is sent.
package com.huawei.hms.audioeditor.sdk.hianalytics;

import com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public final class HianalyticsLogProvider {
    private static final HianalyticsLogProvider INSTANCE = new HianalyticsLogProvider();

    private HianalyticsLogProvider() {
    }

    public static HianalyticsLogProvider getInstance() {
        return INSTANCE;
    }

    public void postEvent(BaseInfoGatherEvent event) {
        SmartLog.d("HianalyticsLogProvider", String.valueOf(event));
    }
}
