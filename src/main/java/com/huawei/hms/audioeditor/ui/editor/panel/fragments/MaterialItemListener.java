/*
 * Handles user actions on rows of the sound-material search list. A click adds the material to the
 * edit view model and posts an analytics event. onLocalFileMissing either moves the selection and
 * plays the tapped material, or toggles pause and resume of the current playback. onDownloadStart
 * either resolves a download URL from the cloud first, or hands the material straight to the
 * search view model. All state lives in the fragment and is reached through its static accessors:
 * the adapter, material list, media player and view models.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventMaterial;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventMaterialInfo;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsDownLoadEvent;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.SoundEffectItemAdapter;

class MaterialItemListener implements SoundEffectItemAdapter.ItemActionListener {
    final AudioMaterialSearchPanelFragment fragment;

    public MaterialItemListener(AudioMaterialSearchPanelFragment audioMaterialSearchPanelFragment) {
        this.fragment = audioMaterialSearchPanelFragment;
    }

    @Override
    public void onItemClick(int previousPosition, int position) {
        // position indexes the fragment's material list directly; an out-of-range value throws.
        MaterialsCutContent materialsCutContent =
                (MaterialsCutContent) AudioMaterialSearchPanelFragment.getMaterialList(this.fragment).get(position);
        AudioMaterialSearchPanelFragment.getMaterialEditViewModel(this.fragment).addMaterial(materialsCutContent);

        // Start time and timestamp share one clock reading and end time is read after setup, so
        // the recorded span for this action is near zero.
        EventMaterialInfo info = new EventMaterialInfo();
        long nowTime = System.currentTimeMillis();
        info.setTimeStamp(nowTime);
        info.setStartTime(nowTime);
        info.setColumnId(AudioMaterialSearchPanelFragment.getSoundColumn(this.fragment).getContentId());
        info.setActionType(2);
        info.setMaterialId(materialsCutContent.getContentId());
        info.setMaterialDuration(materialsCutContent.getMaterialDuration());
        info.setResultDetail("0");
        info.setEndTime(System.currentTimeMillis());
        info.setMaterialType("sound_section");
        info.setInterfaceType("base");
        HianalyticsEventMaterial.postEvent(info, true);
    }

    @Override
    public void onLocalFileMissing(int previousPosition, int position) {
        // Comparing the adapter's selection with previousPosition separates a newly picked row
        // from a tap on the selected one. For example, selection 3 and previousPosition 5 move the
        // selection to 5, redraw rows 3 and 5, and play the material at position.
        int curPosition = AudioMaterialSearchPanelFragment.getSoundAdapter(this.fragment).getSelectedPosition();
        if (curPosition != previousPosition) {
            AudioMaterialSearchPanelFragment.getSoundAdapter(this.fragment).setSelectedPosition(previousPosition);
            // NO_POSITION (-1) means nothing was selected, so there is no old row to redraw.
            if (curPosition != RecyclerView.NO_POSITION) {
                AudioMaterialSearchPanelFragment.getSoundAdapter(this.fragment).notifyItemChanged(curPosition);
            }
            AudioMaterialSearchPanelFragment.getSoundAdapter(this.fragment).notifyItemChanged(previousPosition);
            MaterialsCutContent content =
                    (MaterialsCutContent) AudioMaterialSearchPanelFragment.getMaterialList(this.fragment).get(position);
            AudioMaterialSearchPanelFragment.playMaterial(this.fragment, position, content);
        } else {
            // Same row: toggle playback. A playing player is paused. Otherwise it starts only if
            // the fragment does not report it as preparing. With no player, nothing happens.
            if (AudioMaterialSearchPanelFragment.getMediaPlayer(this.fragment) != null) {
                if (AudioMaterialSearchPanelFragment.getMediaPlayer(this.fragment).isPlaying()) {
                    AudioMaterialSearchPanelFragment.getMediaPlayer(this.fragment).pause();
                    AudioMaterialSearchPanelFragment.updatePlayState(
                            this.fragment, previousPosition, false
                    );
                } else if (!AudioMaterialSearchPanelFragment.isPlayerPreparing(this.fragment)) {
                    AudioMaterialSearchPanelFragment.getMediaPlayer(this.fragment).start();
                    AudioMaterialSearchPanelFragment.updatePlayState(
                            this.fragment, previousPosition, true
                    );
                }
            }
        }
    }

    @Override
    public void onDownloadStart(int previousPosition, int position) {
        // curPosition is read before the selection moves to previousPosition, so the download path
        // can restore it if the download fails.
        int curPosition = AudioMaterialSearchPanelFragment.getSoundAdapter(this.fragment).getSelectedPosition();
        AudioMaterialSearchPanelFragment.getSoundAdapter(this.fragment).setSelectedPosition(previousPosition);
        MaterialsCutContent materialsCutContent =
                (MaterialsCutContent) AudioMaterialSearchPanelFragment.getMaterialList(this.fragment).get(position);
        // With no URL, the material is first resolved by id and MaterialDownloadCallback continues
        // through handleDownloadUrl. The method returns without adding the content to the
        // adapter's downloading set.
        if (TextUtils.isEmpty(materialsCutContent.getDownloadUrl())) {
            MaterialsDownLoadEvent event = new MaterialsDownLoadEvent();
            event.setMaterialsId(materialsCutContent.getContentId());
            event.setMaterialType("sound_section");
            MaterialsCloudDataManager.setUI(true);
            MaterialsCloudDataManager.getDownLoadUrlById(event,
                    new MaterialDownloadCallback(this, materialsCutContent,
                            curPosition, previousPosition));
            return;
        }
        // With a URL already known, the content is marked as downloading in the adapter before the
        // view model starts, and the view model gets both the old and the new selection.
        AudioMaterialSearchPanelFragment.getSoundAdapter(this.fragment).addDownloadingContent(
                materialsCutContent);
        AudioMaterialSearchPanelFragment.getSearchViewModel(this.fragment).downloadMaterial(curPosition,
                previousPosition, materialsCutContent);
    }
}
