// Stand-in for the audio-editor UI kit's menu view model (the kit can't be had): the menu's category, its items and
// its title.
package com.huawei.hms.audioeditor.ui.editor.menu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.hms.audioeditor.ui.bean.MenuItemBean;
import com.huawei.hms.audioeditor.ui.editor.clip.ClipViewModel;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

import java.util.List;

public class MenuViewModel extends ViewModel {
    public final MutableLiveData<MenuItemManager.MenuCategory> menuState =
        new MutableLiveData<>(MenuItemManager.MenuCategory.FIRST_MAIN);

    public final MutableLiveData<List<MenuItemBean>> menuList = new MutableLiveData<>();

    public final MutableLiveData<String> title = new MutableLiveData<>();

    private EditPreviewViewModel editorViewModel;
    private ClipViewModel clipViewModel;

    public void setEditorViewModel(EditPreviewViewModel editorViewModel) {
        this.editorViewModel = editorViewModel;
    }

    public EditPreviewViewModel getEditorViewModel() {
        return editorViewModel;
    }

    public void setClipViewModel(ClipViewModel clipViewModel) {
        this.clipViewModel = clipViewModel;
    }
}
