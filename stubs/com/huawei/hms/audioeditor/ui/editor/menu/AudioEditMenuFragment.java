// Stand-in for the audio-editor UI kit's main menu com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment (the kit can't be had): an empty start page that follows the menu view model's category.
package com.huawei.hms.audioeditor.ui.editor.menu;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

public class AudioEditMenuFragment extends Fragment {
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // the menu view model holds only the category; the menu list and title have no stream here
        new ViewModelProvider(requireActivity()).get(MenuViewModel.class).menuState.observe(this, new MenuObserver(this, 0));
    }

    // The empty page shows no menu: its observer's entry points do nothing.
    public static void updateMenuCategory(AudioEditMenuFragment fragment, MenuItemManager.MenuCategory category) {
    }

    public static void updateMenuList(AudioEditMenuFragment fragment, List list) {
    }

    public static void updateTitle(AudioEditMenuFragment fragment, String title) {
    }
}
