/*
 * Builds the item lists for the editor's main menu and edit menu. A static table maps each numeric
 * id to a MenuItemBean, and the constructor fixes the default order of ids. getMenuItems uses the
 * launch option's custom id list, or that default when there is none. It keeps only ids that fall
 * in the category's range and exist in the table, then caches the result per instance until
 * clearCache empties it.
 */
package com.huawei.hms.audioeditor.ui.editor.menu;

import android.content.Context;
import android.os.Build;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.bean.MenuItemBean;
import com.huawei.hms.audioeditor.ui.common.AudioEditorManager;
import com.huawei.hms.audioeditor.ui.common.utils.ActivityLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuItemManager {
    /**
     * Id-to-bean tables shared by every instance and filled once by the static block; main ids run
     * from 100 to 104 and edit ids from 200 to 212.
     */
    private static Map<Integer, MenuItemBean> mainItemMap = new HashMap<>();
    private static Map<Integer, MenuItemBean> editItemMap = new HashMap<>();
    /**
     * Default id order for each category, built in the constructor; it may name ids the table
     * lacks, and getMenuItems then drops them.
     */
    private final List<Integer> mainMenuIds = new ArrayList<>();
    private final List<Integer> editMenuIds = new ArrayList<>();
    private final Context context;
    /**
     * Per-instance caches that are returned directly to callers, so clearCache also empties lists
     * that callers already hold.
     */
    private List<MenuItemBean> mainMenuList;
    private List<MenuItemBean> editMenuList;
    /**
     * Set once in the constructor from ActivityLauncher's hasCloud check; it decides which
     * optional ids join the default lists.
     */
    public boolean isFeatureSupported;

    static {
        mainItemMap.put(100, new MenuItemBean(100, R.string.add_audio, "", R.drawable.icon_main_menu_music));
        mainItemMap.put(102, new MenuItemBean(102, R.string.add_sound_effects, "", R.drawable.audio_add_sound_effects));
        mainItemMap.put(101, new MenuItemBean(101, R.string.recording, "", R.drawable.icon_main_menu_recorder));
        mainItemMap.put(103, new MenuItemBean(103, R.string.text_to_speech, "", R.drawable.text_to_speech));
        mainItemMap.put(104, new MenuItemBean(104, R.string.add_piece, "", R.drawable.icon_piece));

        editItemMap.put(200, new MenuItemBean(200, R.string._splits, "", R.drawable.icon_free_style));
        editItemMap.put(201, new MenuItemBean(201, R.string._delete, "", R.drawable.icon_delete));
        editItemMap.put(206, new MenuItemBean(206, R.string._duplicating, "", R.drawable.icon_copy));
        editItemMap.put(202, new MenuItemBean(202, R.string.volume, "", R.drawable.icon_volume));
        editItemMap.put(203, new MenuItemBean(203, R.string.sonic_pitch, "", R.drawable.icon_audio_volume_speed));
        editItemMap.put(208, new MenuItemBean(208, R.string.spatial_orientation, "", R.drawable.spatial_orientation));

        // Entries 209, 210 and 212 are registered only when the device reports a 64-bit ABI; on
        // other devices any list naming them skips them, because the lookup finds no bean.
        boolean is64bit = Build.SUPPORTED_64_BIT_ABIS.length > 0;
        // 人声提取
        if (is64bit) {
            editItemMap.put(210, new MenuItemBean(210, R.string.accompaniment_separation, "",
                    R.drawable.ic_sound_separation));
            editItemMap.put(209, new MenuItemBean(209, R.string.menu_segregated, "", R.drawable.menu_segregated));
        }
        if (is64bit) {
            editItemMap.put(212, new MenuItemBean(212, R.string.audio_spatial_effects, "", R.drawable.ico_audio_spacial_effect));
        }
        editItemMap.put(204, new MenuItemBean(204, R.string.equilibrium, "", R.drawable.icon_balance));
        editItemMap.put(205, new MenuItemBean(205, R.string.fade_in_and_out, "", R.drawable.icon_fade_in_out));
        editItemMap.put(207, new MenuItemBean(207, R.string.change_of_voice, "", R.drawable.icon_change_voice));
        editItemMap.put(211, new MenuItemBean(211, R.string.menu_name_effect, "", R.drawable.icon_effect));
    }

    public MenuItemManager(Context context) {
        this.context = context;

        // Must be set before the id lists below are built, since both lists branch on it.
        isFeatureSupported = ActivityLauncher.getInstance().hasCloud(context);

        // With the flag false the main default is [100, 101]; with it true it is [100, 102, 101,
        // 103, 104]. List order is display order.
        mainMenuIds.clear();
        mainMenuIds.add(100);
        if (isFeatureSupported) {
            mainMenuIds.add(102);
        }
        mainMenuIds.add(101);
        if (isFeatureSupported) {
            mainMenuIds.add(103);
            mainMenuIds.add(104);
        }

        editMenuIds.clear();
        editMenuIds.add(200);
        editMenuIds.add(201);
        editMenuIds.add(202);
        editMenuIds.add(203);
        // 212 is added whatever the flag says, but without a 64-bit ABI the table has no entry for
        // it, so it is filtered out later.
        editMenuIds.add(212);
        editMenuIds.add(208);
        if (isFeatureSupported) {
            // 人声提取
            editMenuIds.add(210);
            editMenuIds.add(209);
        }
        editMenuIds.add(204);
        editMenuIds.add(205);
        editMenuIds.add(206);
        editMenuIds.add(207);
        editMenuIds.add(211);
    }

    public List<MenuItemBean> getMenuItems(MenuCategory category) {
        switch (category) {
            case FIRST_MAIN:
                // Only a non-empty cache is reused; an empty one, including one emptied by
                // clearCache, is rebuilt from the current launch option.
                if (null != mainMenuList && !mainMenuList.isEmpty()) {
                    return mainMenuList;
                }
                mainMenuList = new ArrayList<>();
                List<Integer> list = null;
                AudioEditorLaunchOption option = AudioEditorManager.getInstance().getLaunchOption();
                int customSize = 0;
                if (option != null) {
                    list = option.getCustomMenuList();
                    if (list != null) {
                        customSize = list.size();
                    }
                }
                // A custom list replaces the defaults entirely when it holds at least one id; a
                // null or empty custom list falls back to mainMenuIds.
                if (option == null || list == null || customSize == 0) {
                    list = mainMenuIds;
                }

                if (list.size() == 0) {
                    return mainMenuList;
                }
                for (int iid = 0; iid < list.size(); iid++) {
                    int id = list.get(iid);
                    MenuItemBean bean = mainItemMap.get(id);
                    // Ids outside 100 to 104, or absent from the table, are dropped silently;
                    // duplicates are kept, so a custom list [101, 300, 101] yields the bean for
                    // 101 twice.
                    if (id >= 100 && id <= 104 && bean != null) {
                        mainMenuList.add(bean);
                    }
                }
                return mainMenuList;

            case SECOND_EDIT:
                if (null != editMenuList && !editMenuList.isEmpty()) {
                    return editMenuList;
                }
                editMenuList = new ArrayList<>();
                list = null;
                AudioEditorLaunchOption option2 = AudioEditorManager.getInstance().getLaunchOption();
                int customEditSize = 0;
                if (option2 != null) {
                    list = option2.getSecondMenuList();
                    if (list != null) {
                        customEditSize = list.size();
                    }
                }
                // Same fallback as the main menu, using the launch option's second menu list.
                if (option2 == null || list == null || customEditSize == 0) {
                    list = editMenuIds;
                }

                if (list.size() == 0) {
                    return editMenuList;
                }
                for (int iid = 0; iid < list.size(); iid++) {
                    int id = list.get(iid);
                    MenuItemBean bean = editItemMap.get(id);
                    // Example: on a device without a 64-bit ABI, any of 212, 210 or 209 in the
                    // list has no table entry and is skipped, and the remaining ids keep their
                    // order.
                    if (id >= 200 && id <= 212 && bean != null) {
                        editMenuList.add(bean);
                    }
                }

                return editMenuList;

            default:
                // Reached only for a category without a case; this empty list is not cached.
                return new ArrayList<>();
        }
    }

    /**
     * Clears both caches in place rather than dropping them, so the next getMenuItems call sees an
     * empty cache and rebuilds it.
     */
    public void clearCache() {
        if (null != mainMenuList) {
            mainMenuList.clear();
        }
        if (null != editMenuList) {
            editMenuList.clear();
        }
    }

    public enum MenuCategory {
        FIRST_MAIN,
        SECOND_EDIT,
    }
}
