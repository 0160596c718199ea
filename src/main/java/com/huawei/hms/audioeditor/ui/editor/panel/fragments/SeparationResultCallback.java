/*
 * Receives the outcome of one separation task started for fileKey. Each result goes to the
 * fragment and then replaces its entry in the stored list under that key. A failure marks status 1
 * entries in the fragment as 3, then syncs the store so that stored entries at status 1 or 3 in
 * this mode go back to 0.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.widget.Toast;

import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudDataManager;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;

import java.util.List;
import java.util.Locale;

class SeparationResultCallback implements AudioSeparationCallBack {
    final BaseSeparationPanelFragment fragment;

    final String fileKey;

    public SeparationResultCallback(BaseSeparationPanelFragment fragment, String fileKey) {
        this.fragment = fragment;
        this.fileKey = fileKey;
    }

    @Override
    public void onFinish(List<SeparationBean> beans) {
    }

    @Override
    public void onResult(SeparationBean bean) {
        int status;
        bean.setOutAudioPath(bean.getOutAudioPath());
        // Every result gets the task's file key as input path and status 2 before the fragment
        // sees it; the fragment still sets status 1 when the output path is empty.
        bean.setInAudioPath(fileKey);
        status = 2;
        bean.setStatus(status);
        fragment.onSeparationResult(bean);
        // The store is not updated when the result's own file key differs from the task key,
        // although the fragment has already been updated.
        if (!bean.getFileKey().equals(fileKey)) {
            return;
        }
        List<SeparationBean> beans = SeparationCloudDataManager.getSeparationInstruments(fileKey);
        // Replaces the first stored entry with the same instrument; a result with no stored entry
        // is not appended.
        for (int j = 0; j < beans.size(); j++) {
            SeparationBean tmp = beans.get(j);
            if (bean.getInstrument().equals(tmp.getInstrument())) {
                beans.set(j, bean);
                break;
            }
        }
        SeparationCloudDataManager.updateSeparationInstruments(fileKey, beans);
    }

    @Override
    public void onFail(int errorCode) {
        // Only error code 4005 shows a toast; every failure goes on to mark and reset the pending
        // entries.
        if (errorCode == 4005) {
            String text = String.format(Locale.ROOT, fragment.getString(R.string.text_to_audio_error_7));
            ToastHelper.makeText(BaseSeparationPanelFragment.getActivityContext(fragment), text,
                    Toast.LENGTH_SHORT).show();
        }
        fragment.markPendingAsCancelled();
        BaseSeparationPanelFragment.syncCloudStatusOf(fragment, fileKey);
    }

    @Override
    public void onCancel() {
    }
}
