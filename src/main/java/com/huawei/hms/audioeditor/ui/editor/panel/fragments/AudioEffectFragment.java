/*
 * Lets the user pick an audio effect from three tabbed categories and confirm it on the preview
 * model. refreshEffectList loads the list for the selected category from its view model into one
 * shared, horizontal EffectTypeAdapter; it is reached through switchTab and again when the
 * fragment is shown. An item click stores its strength in currentStrength, while currentType is
 * written from outside through setSelectedTabIndex. On confirm, both values go to addEffect; track
 * data is refreshed only when that returns true, then the selected clip plays and the panel
 * returns to the edit menu.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.SoundFieldCommonStyleBean;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.listener.ItemClickListener;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.EffectTypeAdapter;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.EnvironmentViewModel;
import com.huawei.hms.audioeditor.ui.preview.HeavyBassViewModel;
import com.huawei.hms.audioeditor.ui.preview.SurroundViewModel;

/**
 * Fragment for managing audio effect panel functionality
 *
 */
public class AudioEffectFragment extends BaseFragment implements ItemClickListener<SoundFieldCommonStyleBean> {
    /**
     * TabLayout for selecting audio effect types.
     */
    private TabLayout typeTabLayout;

    /**
     * RecyclerView for displaying audio effect options.
     */
    private RecyclerView typeRecyclerView;

    /**
     * ViewModel for managing application state.
     */
    private EditPreviewViewModel previewViewModel;

    /**
     * ViewModel for managing audio effect styles.
     */
    private HeavyBassViewModel styleViewModel;

    /**
     * ViewModel for managing audio effect environments.
     */
    private EnvironmentViewModel environmentViewModel;

    /**
     * ViewModel for managing sound field effects.
     */
    private SurroundViewModel soundFieldViewModel;

    /**
     * Adapter for displaying audio effect options in a RecyclerView.
     */
    private EffectTypeAdapter effectAdapter;

    /**
     * Current selected effect strength.
     */
    private int currentStrength = 0;

    /**
     * Current selected effect type.
     */
    private int currentType = 0;

    /**
     * Title text view for displaying fragment title.
     */
    private TextView titleText;

    /**
     * Cancel button for closing the fragment.
     */
    private ImageView cancelButton;

    /**
     * Confirm button for applying changes.
     */
    private ImageView sureButton;

    /**
     * Tab titles in index order. Each index becomes the tab's tag and matches the cases in
     * refreshEffectList: 0 style, 1 environment, 2 sound field.
     */
    private final int[] voiceTabTitles = new int[]{R.string._style, R.string.menu_environment, R.string.sound_field};

    /**
     * Static accessors give listener classes read and write access to currentType and
     * navController, which are not otherwise reachable from outside.
     */
    public static int getSelectedTabIndex(AudioEffectFragment fragment) {
        return fragment.currentType;
    }

    public static void switchTab(AudioEffectFragment fragment, int position) {
        fragment.refreshEffectList(position);
    }

    public static void onFirstButtonClick(AudioEffectFragment fragment, View view) {
        fragment.onSureClicked(view);
    }

    public static void onSecondButtonClick(AudioEffectFragment fragment, View view) {
        fragment.onCancelClicked(view);
    }

    public static int setSelectedTabIndex(AudioEffectFragment fragment, int currentType) {
        fragment.currentType = currentType;
        return currentType;
    }

    public static NavController getNavController(AudioEffectFragment fragment) {
        return fragment.navController;
    }

    @Override
    public void initData() {
        titleText.setText(getString(R.string.menu_name_effect));
        typeTabLayout.addOnTabSelectedListener(new AudioEffectTabSelectedListener(this));
    }

    @Override
    public void initListeners() {
        // The callback is built with this fragment and false, and it is added to the activity's
        // dispatcher without a lifecycle owner.
        activity.getOnBackPressedDispatcher().addCallback(new AudioEffectBackPressedCallback(this, false));
        sureButton.setOnClickListener(new EffectClickListener(this, 0));
        cancelButton.setOnClickListener(new EffectClickListener(this, 1));
    }

    @Override
    public void initWidgets() {
        previewViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EditPreviewViewModel.class);

        styleViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(HeavyBassViewModel.class);
        styleViewModel.setEditViewModel(previewViewModel);
        // Styles are loaded here so the adapter below starts with the style list, which belongs to
        // tab 0.
        styleViewModel.loadStyles();

        environmentViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EnvironmentViewModel.class);
        environmentViewModel.setEditViewModel(previewViewModel);

        soundFieldViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SurroundViewModel.class);
        soundFieldViewModel.setEditViewModel(previewViewModel);

        // getValue returns the LiveData's current value, which is null if no value has been set
        // yet.
        effectAdapter = new EffectTypeAdapter(getContext(), styleViewModel.styleListLive.getValue(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the options out in a single scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeRecyclerView.setLayoutManager(layoutManager);
        typeRecyclerView.setAdapter(effectAdapter);
    }


    private void onSureClicked(View v) {
        // currentType picks the category and currentStrength the value within it. The track data
        // is refreshed only when addEffect returns true, but playback and navigation happen either
        // way.
        if (previewViewModel.addEffect(currentType, currentStrength)) {
            previewViewModel.updateTrackData();
        }
        playSelectedClip(previewViewModel);
        navController.navigate(R.id.audioEditMenuFragment);
    }

    private void onCancelClicked(View v) {
        navController.navigate(R.id.audioEditMenuFragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_effect;
    }

    @Override
    public void initView(View view) {
        sureButton = view.findViewById(R.id.iv_panel_sure);
        titleText = view.findViewById(R.id.tv_panel_nav_title);
        typeRecyclerView = view.findViewById(R.id.rv_voice_type);
        cancelButton = view.findViewById(R.id.iv_panel_cancel);
        typeTabLayout = view.findViewById(R.id.tl_type);
        // Each tab's tag holds its index, so a tab can be mapped back to its category.
        for (int i = 0; i < voiceTabTitles.length; i++) {
            TabLayout.Tab tab = typeTabLayout.newTab();
            tab.setTag(i);
            tab.setText(getString(voiceTabTitles[i]));
            typeTabLayout.addTab(tab);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Returns early when onHiddenChanged arrives before initView has bound the tab layout.
        if (typeTabLayout == null) {
            return;
        }
        if (!hidden) {
            // Reloads the list for whichever tab is selected, so the panel is current each time it
            // reappears.
            int position = typeTabLayout.getSelectedTabPosition();
            refreshEffectList(position);
        }
    }

    /**
     * Reloads the chosen category in its view model and hands its current list to the adapter;
     * position 2, for example, reloads sound fields and shows soundFieldListLive's value. A
     * position outside 0 to 2, such as -1 when no tab is selected, leaves the items unchanged, but
     * notifyDataSetChanged still runs.
     */
    private void refreshEffectList(int position) {
        switch (position) {
            case 0:
                styleViewModel.loadStyles();
                effectAdapter.setItems(styleViewModel.styleListLive.getValue());
                break;
            case 1:
                environmentViewModel.loadEnvironments();
                effectAdapter.setItems(environmentViewModel.environmentListLive.getValue());
                break;
            case 2:
                soundFieldViewModel.loadSoundFields();
                effectAdapter.setItems(soundFieldViewModel.soundFieldListLive.getValue());
                break;
        }
        effectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, SoundFieldCommonStyleBean data) {
        currentStrength = data.getStrength();
        effectAdapter.selectByValue(data.getStrength());
    }

    // Static entry points used by the listener classes of this package.
    public static void dispatchCancelClicked(AudioEffectFragment fragment, View view) {
        fragment.onCancelClicked(view);
    }

    public static void dispatchSureClicked(AudioEffectFragment fragment, View view) {
        fragment.onSureClicked(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
