// Stand-in for the audio-editor UI kit's panel com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment (the kit can't be had): an empty panel.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.fragment.app.Fragment;

public class AudioRecorderPanelFragment extends Fragment {
}
