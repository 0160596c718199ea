/*
 * One Observer class serves nine LiveData streams of the search panel. The mode set at
 * construction picks which fragment handler receives the value and how it is cast. Modes 0 to 3
 * carry the result list, the loading flag, the error text and the empty flag. Modes 4 to 6 carry
 * the start, progress and finish stages of a download as DownloadProgress, mode 7 carries the
 * load-more flag, and any other mode carries the selected material. An instance registered on a
 * stream of another value type throws ClassCastException at the first change.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.common.bean.DownloadProgress;

import java.util.List;

public final class AudioMaterialSearchPanelObserver implements Observer {
    public final int mode;
    public final AudioMaterialSearchPanelFragment fragment;

    public AudioMaterialSearchPanelObserver(AudioMaterialSearchPanelFragment audioMaterialSearchPanelFragment, int mode) {
        this.mode = mode;
        this.fragment = audioMaterialSearchPanelFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        AudioMaterialSearchPanelFragment audioMaterialSearchPanelFragment = this.fragment;
        switch (mode) {
            case 0:
                // Raw List cast; element types are not checked in this observer.
                AudioMaterialSearchPanelFragment.onSearchResultChanged(audioMaterialSearchPanelFragment, (List) value);
                return;
            case 1:
                AudioMaterialSearchPanelFragment.onLoadingChanged(audioMaterialSearchPanelFragment, (Boolean) value);
                return;
            case 2:
                AudioMaterialSearchPanelFragment.onErrorMessage(audioMaterialSearchPanelFragment, (String) value);
                return;
            case 3:
                AudioMaterialSearchPanelFragment.onEmptyChanged(audioMaterialSearchPanelFragment, (Boolean) value);
                return;
            // All three download stages share one payload type, so only the mode tells start,
            // progress and finish apart.
            case 4:
                AudioMaterialSearchPanelFragment.onDownloadStart(audioMaterialSearchPanelFragment, (DownloadProgress) value);
                return;
            case 5:
                AudioMaterialSearchPanelFragment.onDownloadProgress(audioMaterialSearchPanelFragment, (DownloadProgress) value);
                return;
            case 6:
                AudioMaterialSearchPanelFragment.onDownloadFinish(audioMaterialSearchPanelFragment, (DownloadProgress) value);
                return;
            case 7:
                AudioMaterialSearchPanelFragment.onLoadMoreChanged(audioMaterialSearchPanelFragment, (Boolean) value);
                return;
            default:
                AudioMaterialSearchPanelFragment.onMaterialSelected(audioMaterialSearchPanelFragment, (MaterialsCutContent) value);
                return;
        }
    }
}
