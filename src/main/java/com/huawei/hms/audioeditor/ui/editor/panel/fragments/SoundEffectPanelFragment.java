/*
 * Loads the sound_effect columns, shows them as tabs over a ViewPager2, and adds a chosen material
 * as audio through the activity-scoped EditPreviewViewModel. Loading, error and tab display share
 * loadingLayout, errorLayout and the indicator, and showLoading, showError and showTabs switch
 * between them. Helper listener and observer objects reach private state and steps through the
 * static methods at the end of the class.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.common.widget.tab.TabItem;
import com.huawei.hms.audioeditor.ui.common.widget.tab.TabTopLayout;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.SoundEffectColumnViewModel;

import java.util.ArrayList;
import java.util.List;

public class SoundEffectPanelFragment extends BaseFragment {
    private ViewPager2 viewPager;

    private TabTopLayout tabLayout;

    private RelativeLayout loadingLayout;

    private LoadingIndicatorView loadingIndicator;

    private RelativeLayout errorLayout;

    private ImageView confirmButton;

    private SoundEffectColumnViewModel viewModel;

    private EditPreviewViewModel materialViewModel;

    /**
     * Holds the last non-empty column list. It is cleared and refilled on each load that has
     * entries.
     */
    private List<MaterialsCutContent> materials;

    /**
     * One tab item per entry of the list that is also passed to TabPagerAdapter, kept in the same
     * order.
     */
    private List<TabItem<?>> tabs;

    /**
     * Read and written only through getSelectedIndex and setSelectedIndex. No instance method here
     * touches it.
     */
    private int selectedIndex = 0;

    private TextView errorText;

    private TextView titleText;



    @Override
    public int getLayoutId() {
        return R.layout.audio_fragment_add_sound_effect;
    }
    @Override
    public void initData() {
        titleText.setText(R.string.add_sound_effects);
        titleText.setTextSize(16f);
        int normalTextColor = ContextCompat.getColor(requireActivity(), R.color.color_fff_86);
        int selectedTextColor = ContextCompat.getColor(requireContext(), R.color.text_color_main);
        // 8 dp converted to pixels for the current display density.
        int paddingSize = DensityUtil.dpToPx(requireActivity(), 8.0f);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingIndicator.show();
        // The request is made before observing. LiveData still delivers its latest value to the
        // observer once the view lifecycle is active.
        viewModel.loadColumns("sound_effect");
        viewModel.getColumnContents().observe(getViewLifecycleOwner(), new MaterialListObserver(this, normalTextColor, selectedTextColor, paddingSize, 1));
    }

    @Override
    public void initWidgets() {
        // The ViewModelProvider owner decides scope: the activity for EditPreviewViewModel, shared
        // across the activity, and this fragment for SoundEffectColumnViewModel.
        materialViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EditPreviewViewModel.class);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SoundEffectColumnViewModel.class);
        viewModel.setActivity(requireActivity());
        // Created before initData runs, so showTabs can clear and fill them on the first load.
        materials = new ArrayList<>();
        tabs = new ArrayList<>();
    }

    @Override
    public void initListeners() {
        // Both views use the same listener class and are told apart only by the mode argument.
        errorLayout.setOnClickListener(new OnClickRepeatedListener(new SoundEffectPanelClickListener(this, 0)));
        confirmButton.setOnClickListener(new OnClickRepeatedListener(new SoundEffectPanelClickListener(this, 1)));
        tabLayout.addListener(new TabSelectionDispatchListener(this, 2));
        // Page swipes come through SoundEffectPageCallback and tab taps through
        // TabSelectionDispatchListener. setCurrentTab skips setCurrentItem when the pager is
        // already on the position.
        viewPager.registerOnPageChangeCallback(new SoundEffectPageCallback(this));
        // Both observers are bound to the view lifecycle, so they stop receiving values when the
        // view is destroyed.
        viewModel.getSelectedContent().observe(getViewLifecycleOwner(), new SoundEffectPanelObserver(this, 0));
        viewModel.getMessage().observe(getViewLifecycleOwner(), new SoundEffectPanelObserver(this, 1));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // Height is fixed to 42.5% of the screen height, truncated to an int. For example, 2000 px
        // gives 850 px and 1999 px gives 849 px. Width matches the parent.
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (DensityUtil.getScreenHeight(activity) * 0.425f)
        ));
        // Order matters: initData reads titleText from initView and viewModel from initWidgets,
        // and initListeners needs both the views and viewModel.
        initView(root);
        initWidgets();
        initData();
        initListeners();
        return root;
    }

    /**
     * Reached through onBackClick. Hides the error layout, shows loading, and requests the
     * sound_effect columns again, relying on the observer added in initData to deliver the result.
     */
    private void showLoading(View view) {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingIndicator.show();
        viewModel.loadColumns("sound_effect");
    }

    @Override
    public void initView(View root) {
        confirmButton = root.findViewById(R.id.iv_certain);
        tabLayout = root.findViewById(R.id.tab_top_layout);
        // In right-to-left layouts the tab strip is mirrored horizontally with scale -1. Otherwise
        // the scale is reset to 1.
        if (CommonUtils.isRtlLayout()) {
            tabLayout.setScaleX(-1);
        } else {
            tabLayout.setScaleX(1);
        }
        viewPager = root.findViewById(R.id.viewpager);
        titleText = root.findViewById(R.id.tv_title);
        errorLayout = root.findViewById(R.id.error_layout);
        errorText = root.findViewById(R.id.error_text);
        loadingLayout = root.findViewById(R.id.loading_layout);
        loadingIndicator = root.findViewById(R.id.indicator);
    }


    /**
     * Reached through onErrorMessage. Switches from loading to the error layout and shows msg.
     */
    private void showError(String msg) {
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        loadingIndicator.hide();
        errorText.setText(msg);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            viewModel.getLoadingState().postValue(false);
        } else {
            viewModel.getLoadingState().postValue(true);
            // Becoming visible while the error layout is showing runs initData again, which
            // restarts loading and adds another column observer.
            if (errorLayout.getVisibility() == View.VISIBLE) {
                initData();
            }
        }
    }

    private void showTabs(int normalTextColor, int selectedTextColor, int paddingSize, List<MaterialsCutContent> tabList) {
        // Loading and error are hidden before the list check, so a null or empty list still clears
        // the indicator but keeps the previous tabs and adapter.
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        loadingIndicator.hide();
        if (tabList == null || tabList.size() <= 0) {
            return;
        }
        // Both lists are rebuilt from scratch, so a reload with three entries after one with five
        // leaves exactly three tabs.
        materials.clear();
        tabs.clear();
        materials.addAll(tabList);
        for (MaterialsCutContent content : tabList) {
            SmartLog.i("SoundEffectFragment", content.toString());
            TabItem<Integer> item = new TabItem<>(
                    content.getContentName(),
                    false,
                    normalTextColor,
                    selectedTextColor,
                    14,
                    14,
                    paddingSize,
                    paddingSize
            );
            tabs.add(item);
        }
        // The adapter gets the same tabList the tabs were built from, so tab i and page i come
        // from the same entry.
        viewPager.setAdapter(new TabPagerAdapter(this, getChildFragmentManager(), getLifecycle(), tabList));
        tabLayout.setTabs(tabs);
        // The empty check above guarantees index 0 exists, and every reload selects the first tab
        // again.
        tabLayout.select(tabs.get(0));
    }

    private void openContent(MaterialsCutContent content) {
        // Navigation is requested first. PanelUiRunnable with mode 4, this fragment and the
        // content is then posted to the main looper to run 100 ms later.
        navController.navigate(R.id.audioEditMenuFragment);
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new PanelUiRunnable(4, this, content),
                        100L);
    }

    private void applyMaterial(MaterialsCutContent content) {
        // The content name and local path are passed to addAudio with false as the third argument.
        String name = content.getContentName();
        String path = content.getLocalPath();
        materialViewModel.addAudio(name, path, false);
    }

    private void setCurrentTab(int position, TabItem<?> prev, TabItem<?> tabItem) {
        // Moves the pager without smooth scrolling, and only when it is not already on position,
        // so a selection that came from a page swipe does not set the page a second time.
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, false);
        }
    }

    private void navigateToEditMenu(View view) {
        navController.navigate(R.id.audioEditMenuFragment);
    }

    /**
     * The static methods below let helper listeners and observers reach private fields and steps
     * of a given instance.
     */
    public static int getSelectedIndex(SoundEffectPanelFragment fragment) {
        return fragment.selectedIndex;
    }

    /**
     * Returns the live tabs list, not a copy, so callers see later clears and refills.
     */
    public static List getTabs(SoundEffectPanelFragment fragment) {
        return fragment.tabs;
    }

    public static TabTopLayout getTabLayout(SoundEffectPanelFragment fragment) {
        return fragment.tabLayout;
    }

    /**
     * Returns the value it stores, so callers can assign and use it in one expression.
     */
    public static int setSelectedIndex(SoundEffectPanelFragment fragment, int selectedIndex) {
        fragment.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static void onColumnTabChanged(SoundEffectPanelFragment fragment, int position, TabItem prev, TabItem tabItem) {
        fragment.setCurrentTab(position, prev, tabItem);
    }

    public static void onBackClick(SoundEffectPanelFragment fragment, View view) {
        fragment.showLoading(view);
    }

    public static void onMaterialSelected(SoundEffectPanelFragment fragment, MaterialsCutContent content) {
        fragment.openContent(content);
    }

    public static void onConfirmClick(SoundEffectPanelFragment fragment, View view) {
        fragment.navigateToEditMenu(view);
    }

    public static void applyMaterial(SoundEffectPanelFragment fragment, MaterialsCutContent content) {
        fragment.applyMaterial(content);
    }

    /**
     * The raw List is passed unchecked to a List<MaterialsCutContent> parameter. A list holding
     * other element types fails with ClassCastException only when showTabs reads an element.
     */
    public static void onColumnContentLoaded(SoundEffectPanelFragment fragment, int normalTextColor, int selectedTextColor,
                                  int paddingSize, List tabList) {
        fragment.showTabs(normalTextColor, selectedTextColor, paddingSize, tabList);
    }

    public static void onErrorMessage(SoundEffectPanelFragment fragment, String msg) {
        fragment.showError(msg);
    }
}
