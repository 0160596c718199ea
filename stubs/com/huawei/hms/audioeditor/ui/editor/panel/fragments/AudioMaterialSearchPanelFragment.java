// Stand-in for the audio-editor UI kit's panel com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment (the kit can't be had): an empty panel; the material search is a cloud service, so nothing is ever found to apply.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.fragment.app.Fragment;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;

public class AudioMaterialSearchPanelFragment extends Fragment {
    static void applyMaterial(AudioMaterialSearchPanelFragment fragment, MaterialsCutContent content) {
    }
}
