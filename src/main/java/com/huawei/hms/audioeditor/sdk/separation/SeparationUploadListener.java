/*
 * Turns a finished audio upload into an instrument-separation task. On success the names of the
 * manager's selected instruments are joined and recorded on separationInfo. They are then sent
 * with the uploaded file id in a CreateInstrumentSeparationTaskEvent through
 * createInstrumentDivideTask. Upload failures are sorted by text in the exception message: one
 * case is only logged, one is reported with code 4 and tracked, and the rest get a generic report
 * with code 2.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.network.upload.UpLoadEventListener;
import com.huawei.hms.audioeditor.common.network.upload.UploadInfo;
import com.huawei.hms.audioeditor.common.network.upload.UploadProgress;
import com.huawei.hms.audioeditor.common.utils.StringUtils;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventSeparation;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationAudioResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.CreateInstrumentSeparationTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.ArrayList;

public class SeparationUploadListener implements UpLoadEventListener {
    public final SeparationAudioResp audioResp;

    public final SeparationCloudDataManager dataManager;

    public SeparationUploadListener(SeparationCloudDataManager dataManager, SeparationAudioResp audioResp) {
        this.dataManager = dataManager;
        this.audioResp = audioResp;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onUploading(UploadProgress uploadProgress) {
        SmartLog.i("SeparationCloudDataManager", "onUploading " + uploadProgress);
    }

    @Override
    public void onUploadSuccess(UploadInfo uploadInfo) {
        SmartLog.i("SeparationCloudDataManager", "onUploadSuccess ");
        ArrayList<String> tmpList = new ArrayList<>();
        for (SeparationBean it : dataManager.mInstruments) {
            tmpList.add(it.getInstrument());
        }
        // The joined string is used both as the request's instrument field and for analytics. If
        // it is empty, no task is created and nothing is reported.
        String mInstrument = StringUtils.listToString(tmpList);
        if (dataManager.separationInfo != null) {
            dataManager.separationInfo.instrumentTypes = mInstrument;
        }
        if (!TextUtils.isEmpty(mInstrument)) {
            CreateInstrumentSeparationTaskEvent event = new CreateInstrumentSeparationTaskEvent();
            event.setInstrument(mInstrument);
            event.setFileId(audioResp.getFileId());
            dataManager.createInstrumentDivideTask(event, null);
            // These are substring checks: any joined list containing "vocals" or "accomp" sets
            // analytics type 1, and every other non-empty list sets type 2.
            if (mInstrument.contains("vocals") || mInstrument.contains("accomp")) {
                if (dataManager.separationInfo != null) {
                    dataManager.separationInfo.type = 1;
                }
            } else {
                if (dataManager.separationInfo != null) {
                    dataManager.separationInfo.type = 2;
                }
            }
        }
    }

    @Override
    public void onUploadFailed(Exception e) {
        // Matching this code only logs, so no error reaches the listener and no analytics event is
        // posted.
        if (e.getMessage().contains("10042003")) {
            SmartLog.i("SeparationCloudDataManager", "onUploadFailed NET_INTERRUPT");
        } else if (e.getMessage().contains("10000804")) {
            // Code 4 is reported and the failure is also tracked with result detail 4; the generic
            // branch below reports code 2 without analytics.
            SeparationErrorUtil.reportError("upload fail", 4, dataManager.mListener);
            if (dataManager.separationInfo != null) {
                dataManager.separationInfo.setResultDetail(String.valueOf(4));
                dataManager.separationInfo.setEndTime(System.currentTimeMillis());
                dataManager.separationInfo.setInterfaceType(dataManager.isUI ? "base" : "file");
                HianalyticsEventSeparation.postEvent(dataManager.separationInfo, false);
            }
        } else {
            SeparationErrorUtil.reportError("upload fail", 2, dataManager.mListener);
        }
    }
}
