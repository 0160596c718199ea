// Stand-in for the audio-editor UI kit's main menu com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment (the kit can't be had): an empty start page.
package com.huawei.hms.audioeditor.ui.editor.menu;

import androidx.fragment.app.Fragment;

import java.util.List;

public class AudioEditMenuFragment extends Fragment {
    // The empty page shows no menu: its observer's entry points do nothing.
    public static void updateMenuCategory(AudioEditMenuFragment fragment, MenuItemManager.MenuCategory category) {
    }

    public static void updateMenuList(AudioEditMenuFragment fragment, List list) {
    }

    public static void updateTitle(AudioEditMenuFragment fragment, String title) {
    }
}
