/*
 * Receives the result of asking the cloud service for a sound material's download URL. Both
 * onUpdate and onFinish pass the response, the material and the two list positions to the search
 * fragment's handleDownloadUrl. onError rolls back the list selection and item status and shows a
 * toast. The owner listener supplies the fragment, so this callback works on the fragment's
 * adapter and material list.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.widget.Toast;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsDownLoadUrlResp;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;

class MaterialDownloadCallback implements CloudCallBackListener {
    final MaterialItemListener owner;
    final MaterialsCutContent content;
    /**
     * Holds the adapter's selection from before the download began; onError restores it only when
     * it differs from position.
     */
    final int previousPosition;
    final int position;
    public MaterialDownloadCallback(MaterialItemListener listener, MaterialsCutContent finalContent, int itemPosition, int materialItemPosition) {
        owner = listener;
        this.content = finalContent;
        this.previousPosition = itemPosition;
        this.position = materialItemPosition;
    }
    @Override
    public void onUpdate(Object object) {
        // The cast expects the cloud layer to deliver a MaterialsDownLoadUrlResp; any other type
        // throws ClassCastException.
        MaterialsDownLoadUrlResp response = (MaterialsDownLoadUrlResp) object;
        AudioMaterialSearchPanelFragment.handleDownloadUrl(owner.fragment, response, this.content,
            this.previousPosition, this.position);
    }
    @Override
    public void onFinish(Object object) {
        MaterialsDownLoadUrlResp response = (MaterialsDownLoadUrlResp) object;
        AudioMaterialSearchPanelFragment.handleDownloadUrl(owner.fragment, response, this.content,
            this.previousPosition, this.position);
    }
    @Override
    public void onError(Exception e) {
        // Undo the selection move made when the download started, but only if the selection
        // actually moved.
        if (this.previousPosition != this.position) {
            AudioMaterialSearchPanelFragment.getSoundAdapter(owner.fragment)
                .setSelectedPosition(this.previousPosition);
        }
        // The redraw is requested before setStatus(0). The adapter rebinds later, so the rebound
        // row reads the reset status.
        AudioMaterialSearchPanelFragment.getSoundAdapter(owner.fragment)
            .notifyItemChanged(this.position);
        ((MaterialsCutContent) AudioMaterialSearchPanelFragment.getMaterialList(owner.fragment).get(this.position))
            .setStatus(0);
        SmartLog.e("SoundEffectItemFragment", e.getMessage());
        // Toast only while the fragment has an activity; the host context and resources are read
        // only after this check.
        if (AudioMaterialSearchPanelFragment.getHostActivity(owner.fragment) != null) {
            ToastHelper.makeText(AudioMaterialSearchPanelFragment.getHostContext(owner.fragment),
                AudioMaterialSearchPanelFragment.getHostResources(owner.fragment).getString(R.string.text_to_audio_error_8),
                Toast.LENGTH_SHORT).show();
        }
    }
}
