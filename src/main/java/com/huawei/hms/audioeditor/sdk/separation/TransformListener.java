/*
 * Continues a local separation after its input is transformed: success stores the new path on the
 * owner and loads the model for the first instrument type, if there is one. Failure sends 2007
 * plus a failed report carrying the transform's code, and cancel reports code 90001 as failed.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;

public class TransformListener implements OnTransformCallBack {
    public final LocalSeparationTask owner;

    public TransformListener(final LocalSeparationTask separationTask) {
        this.owner = separationTask;
    }

    @Override
    public void onProgress(int i) {

    }

    @Override
    public void onSuccess(String path) {
        LocalSeparationTask.setOutputPath(owner, path);
        if (!LocalSeparationTask.getInstrumentTypes(owner).isEmpty()) {
            LocalSeparationTask.initModel(owner, LocalSeparationTask.getInstrumentTypes(owner).get(0));
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        if (owner.callback != null) {
            owner.callback.onFail(2007);
        }
        LocalSeparationTask.reportResult(owner, String.valueOf(errCode), false);
    }

    @Override
    public void onCancel() {
        LocalSeparationTask.reportResult(owner, "90001", false);
    }
}
