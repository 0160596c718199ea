// Stand-in for the audio-editor UI kit's main menu com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment (the
// kit can't be had): the current category's items (MenuItemManager) as buttons with their titles, five to a row, under
// the selected clip's name; a tap adds audio, splits or deletes the selected clip, or opens the item's panel.
package com.huawei.hms.audioeditor.ui.editor.menu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.audioeditor.sdk.HAETimeLine;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAELane;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.MenuItemBean;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

import java.util.List;

public class AudioEditMenuFragment extends Fragment {
    private static final int COLUMNS = 5;

    private MenuViewModel menuViewModel;
    private MenuItemManager itemManager;
    private TextView titleView;
    private LinearLayout rows;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        menuViewModel = new ViewModelProvider(requireActivity()).get(MenuViewModel.class);
        itemManager = new MenuItemManager(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtil.dp2px(context, 8);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(context, 24)));
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        root.addView(rows, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuViewModel.menuState.observe(getViewLifecycleOwner(), new MenuObserver(this, 0));
        menuViewModel.menuList.observe(getViewLifecycleOwner(), new MenuObserver(this, 1));
        menuViewModel.title.observe(getViewLifecycleOwner(), new MenuObserver(this, 2));
    }

    /** A new category brings its items and, for the edit menu, the selected clip's name as the title. */
    public static void updateMenuCategory(AudioEditMenuFragment fragment, MenuItemManager.MenuCategory category) {
        fragment.menuViewModel.menuList.setValue(fragment.itemManager.getMenuItems(category));
        String title = "";
        EditPreviewViewModel editor = fragment.menuViewModel.getEditorViewModel();
        if (category == MenuItemManager.MenuCategory.SECOND_EDIT && editor != null
            && editor.findSelectedAsset() instanceof HAEAudioAsset) {
            title = ((HAEAudioAsset) editor.findSelectedAsset()).getAudioName();
        }
        fragment.menuViewModel.title.setValue(title);
    }

    public static void updateMenuList(AudioEditMenuFragment fragment, List list) {
        if (fragment.rows == null) {
            return;
        }
        Context context = fragment.rows.getContext();
        int padding = DensityUtil.dp2px(context, 4);
        fragment.rows.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            MenuItemBean bean = (MenuItemBean) list.get(i);
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setWeightSum(COLUMNS);
                fragment.rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context, 60)));
            }
            Button button = new Button(context);
            button.setText(bean.getMenuName());
            button.setAllCaps(false);
            button.setTextSize(10);
            button.setMinWidth(0);
            button.setPadding(0, padding, 0, padding);
            button.setCompoundDrawablesWithIntrinsicBounds(0, bean.getIconResId(), 0, 0);
            button.setOnClickListener(v -> fragment.onItemClick(bean.getMenuCode()));
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public static void updateTitle(AudioEditMenuFragment fragment, String title) {
        if (fragment.titleView != null) {
            fragment.titleView.setText(title);
            fragment.titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    private void onItemClick(int code) {
        switch (code) {
            case 100:
                ((AudioClipsActivity) requireActivity()).chooseAudio();
                break;
            case 200:
                splitSelectedAsset();
                break;
            case 201:
                menuViewModel.getEditorViewModel().removeSelectedAsset();
                menuViewModel.getEditorViewModel().refreshAssetList();
                menuViewModel.menuState.setValue(MenuItemManager.MenuCategory.FIRST_MAIN);
                break;
            default:
                NavHostFragment.findNavController(this).navigate(panelOf(code));
                break;
        }
    }

    /** The panel destination (as AudioClipsActivity's graph names it) of a menu item. */
    private static int panelOf(int code) {
        switch (code) {
            case 101:
                return R.id.audioRecorderPanelFragment;
            case 102:
                return R.id.soundEffectPanelFragment;
            case 103:
                return R.id.audioTextToSpeechPanelFragment;
            case 104:
                return R.id.audioMaterialPanelFragment;
            case 202:
                return R.id.audioVolumePanelFragment;
            case 203:
                return R.id.audioVolumeSpeedPanelFragment;
            case 204:
                return R.id.audioBalancePanelFragment;
            case 205:
                return R.id.audioFadeInOutPanelFragment;
            case 206:
                return R.id.audioCopyPanelFragment;
            case 207:
                return R.id.audioVoiceChangeFragment;
            case 208:
                return R.id.audioSpaceRenderPanelFragment;
            case 209:
                return R.id.audioSoundSeparationPanelFragment;
            case 210:
                return R.id.audioAccompanimentSeparation;
            case 211:
                return R.id.audioEffectFragment;
            default:
                return R.id.audio3dRemixFragment;
        }
    }

    /**
     * Splits the selected clip at the timeline's current time: a copy of the clip goes in its lane, the clip is
     * trimmed to end there and the copy to start there. A time outside the clip splits nothing.
     */
    private void splitSelectedAsset() {
        EditPreviewViewModel editor = menuViewModel.getEditorViewModel();
        HAEAsset asset = editor.findSelectedAsset();
        HAETimeLine timeLine = editor.getTimeLine();
        long time = timeLine.getCurrentTime();
        if (asset == null || time <= asset.getStartTime() || time >= asset.getEndTime()) {
            return;
        }
        HAELane lane = timeLine.getAudioLane(asset.getLaneIndex());
        HAEAsset copy = timeLine.copyAndInsertAsset(HAEAsset.HAEAssetType.AUDIO, asset, asset.getLaneIndex(),
            asset.getStartTime(), true);
        if (copy == null) {
            return;
        }
        lane.cutAsset(asset.getIndex(), asset.getEndTime() - time, HAELane.HAETrimType.TRIM_OUT);
        lane.cutAsset(copy.getIndex(), time - copy.getStartTime(), HAELane.HAETrimType.TRIM_IN);
        editor.updateTrackData();
        editor.refreshAssetList();
    }
}
