/*
 * Interprets status-query results for a separation task held by SeparationCloudDataManager. A
 * result either ends polling or advances one of the manager's retry counters. Ending polling sets
 * the manager's isComplete flag and then reports an error or starts downloads. When a counter
 * passes its limit, timeOut is called. Errors reach the manager's listener through
 * SeparationErrorUtil.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.bean.SeparationQueryTaskResp;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventSeparation;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudDataManager;

public class SeparationQueryListener implements CloudCallBackListener {
    public final SeparationCloudDataManager dataManager;

    public SeparationQueryListener(SeparationCloudDataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void onError(Exception e) {
        // Analytics records the failed query with result detail 2 before the error is reported
        // with code 2.
        if (dataManager.separationInfo != null) {
            dataManager.separationInfo.setResultDetail(String.valueOf(2));
            dataManager.separationInfo.setEndTime(System.currentTimeMillis());
            dataManager.separationInfo.setInterfaceType(dataManager.isUI ? "base" : "file");
            HianalyticsEventSeparation.postEvent(dataManager.separationInfo, false);
        }
        SeparationErrorUtil.reportError("Query task fail", 2, dataManager.mListener);
    }

    @Override
    public void onUpdate(Object object) {
        SeparationQueryTaskResp resp1 = (SeparationQueryTaskResp) object;
    }

    @Override
    public void onFinish(Object o) {
        SeparationQueryTaskResp resp = (SeparationQueryTaskResp) o;
        // An empty status ends polling with error -1. Error codes are checked next, before any
        // status value is looked at.
        if (TextUtils.isEmpty(resp.getStatusCode())) {
            dataManager.isComplete = true;
            SeparationErrorUtil.reportError("unknown error", -1, dataManager.mListener);
        } else {
            //Error type returned by the server
            if (resp.getErrorCode() == 2039) {
                dataManager.isComplete = true;
                SeparationErrorUtil.reportError("error", 2039, dataManager.mListener);
            } else if (resp.getErrorCode() > 0) {
                dataManager.isComplete = true;
                SeparationErrorUtil.reportError("error", -1, dataManager.mListener);
            } else {
                //Task finished
                if ("0".equals(resp.getStatusCode())) {
                    dataManager.isComplete = true;
                    if (resp.getDivideResult() == null || resp.getDivideResult()
                            .isEmpty()) {
                        //Finished without any separation result
                        SeparationErrorUtil.reportError("time out", 4, dataManager.mListener);
                        return;
                    }
                    //Download the corresponding accompaniment or vocal file according to the query result
                    dataManager.downLoadTask(resp);
                }
                // The statuses are tested by separate ifs, but one status string can match at most
                // one of them.
                if ("1".equals(resp.getStatusCode())) {
                    //Slicing in progress
                    //Time out once the running time exceeds the limit derived from audio length and instrument count
                    if (dataManager.runningRetryCount * 3000L
                            > dataManager.mAudioTime * dataManager.mInstrumentCount / 1000L + 60 * 1000) {
                        dataManager.timeOut();
                    }
                    // Downloads are requested on every status 1 result, including the one that
                    // triggered timeOut, and the counter then grows by one.
                    dataManager.downLoadTask(resp);
                    dataManager.runningRetryCount = dataManager.runningRetryCount + 1;
                }
                if ("2".equals(resp.getStatusCode())) {
                    // Status 2 has its own counter. timeOut is called on every status 2 result
                    // once retryCount has reached 100.
                    dataManager.retryCount = dataManager.retryCount + 1;
                    if (dataManager.retryCount >= 100) {
                        dataManager.timeOut();
                    }
                }
            }
        }
    }
}
