// Stand-in for the audio-editor UI kit's main menu com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment (the kit can't be had): an empty start page.
package com.huawei.hms.audioeditor.ui.editor.menu;

import androidx.fragment.app.Fragment;

public class AudioEditMenuFragment extends Fragment {
}
