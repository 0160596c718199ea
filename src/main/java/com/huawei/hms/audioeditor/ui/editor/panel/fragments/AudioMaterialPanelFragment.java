/*
 * Loads the "sound_section" sound-effect columns, shows them as one or two rows of tabs above a
 * single content page, and adds the item the user picks to the project. initData asks the
 * fragment-scoped SoundEffectColumnViewModel for the columns, and its observer passes them to
 * showColumns. showColumns turns the first returned column into the primary tabs and an optional
 * second column into the secondary tabs, each headed by an "All" entry. A tab change builds a
 * content id from both selected indexes and pushes it into the one SoundEffectItemFragment. A
 * selected item sends the panel back to the edit menu and is added through the activity-scoped
 * EditPreviewViewModel; a network error message swaps in the error layout.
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
import androidx.fragment.app.Fragment;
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

public class AudioMaterialPanelFragment extends BaseFragment {

    private static final String TAG = "AudioMaterialPanelFragment";
    private ImageView closeView;
    private ImageView searchView; // 搜索图标视图

    private TabTopLayout primaryTabLayout; // 一级TAB
    private TabTopLayout secondaryTabLayout; // 二级TAB

    /**
     * The single page fragment in the pager; recreated on every showColumns and updated in place
     * on tab changes.
     */
    private SoundEffectItemFragment contentFragment;

    private TextView titleView;

    private ViewPager2 viewPager;

    private EditPreviewViewModel editPreviewViewModel;

    private SoundEffectColumnViewModel soundEffectColumnViewModel;

    // 加载失败提示
    private RelativeLayout errorLayout;

    // 加载失败提示文本信息
    private TextView errorTextView;

    // 读取中提示

    private RelativeLayout loadingLayout;

    // 读取中提示动画
    private LoadingIndicatorView loadingIndicator;

    /**
     * Kept in the same order as primaryTabs, so a tab position indexes straight into this list;
     * index 0 is the synthetic All entry.
     */
    private List<MaterialsCutContent> primaryContents; // 一级TAB数据

    private List<MaterialsCutContent> secondaryContents; // 二级TAB数据

    private List<TabItem<?>> primaryTabs; // 一级tab数据

    private List<TabItem<?>> secondaryTabs; // 二级tab数据

    /**
     * Tab positions stored by the tab change handlers and read by buildSelectedContent as indexes
     * into the two content lists.
     */
    private int primaryIndex; // 首层Item选中位置记录

    private int secondaryIndex; // 次层Item选中位置记录

    /**
     * Joins the selected column ids: primary id A with secondary id B gives "A,B", and with no
     * secondary row just "A". primaryContents must hold primaryIndex, so this only works after
     * showColumns has filled the lists.
     */
    private MaterialsCutContent buildSelectedContent() {
        MaterialsCutContent content = new MaterialsCutContent();
        MaterialsCutContent primaryItem = primaryContents.get(primaryIndex);
        if (!secondaryContents.isEmpty()) {
            MaterialsCutContent secondaryItem = secondaryContents.get(secondaryIndex);
            content.setContentId(primaryItem.getContentId() + "," + secondaryItem.getContentId());
        } else {
            content.setContentId(primaryItem.getContentId());
        }
        content.setMaterialMenuId("sound_section");
        return content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_material_main;
    }

    @Override
    public void initData() {
        titleView.setText(R.string.audio_loop);
        titleView.setTextSize(16);
        // Colours and margin are resolved once and captured by the observer, so every re-render
        // uses the same tab styling.
        int normalColor = ContextCompat.getColor(requireActivity(), R.color.color_fff_86);
        int selectedColor = ContextCompat.getColor(requireContext(), R.color.text_color_main);
        int marginSize = DensityUtil.dpToPx(requireActivity(), 8);
        // The loading view stays up until showColumns or showError hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        loadingIndicator.show();
        soundEffectColumnViewModel.loadColumns("sound_section");
        // Observed with the view lifecycle, so a reload only re-renders while the view exists.
        // initData runs again when the panel is shown after an error, so earlier observers are removed first.
        soundEffectColumnViewModel.getColumnContents().removeObservers(getViewLifecycleOwner());
        soundEffectColumnViewModel.getColumnContents().observe(getViewLifecycleOwner(), result -> {
            showColumns(normalColor, selectedColor, marginSize, result);
        });
    }

    @Override
    public void initListeners() {
        // Each button wraps an AudioMaterialPanelClickListener, built with this fragment and its
        // own code, in OnClickRepeatedListener.
        errorLayout.setOnClickListener(new OnClickRepeatedListener(new AudioMaterialPanelClickListener(this, 2)));

        closeView.setOnClickListener(new OnClickRepeatedListener(new AudioMaterialPanelClickListener(this, 1)));

        // 搜索按钮点击事件
        searchView.setOnClickListener(new OnClickRepeatedListener(new AudioMaterialPanelClickListener(this, 0)));
        soundEffectColumnViewModel.getSelectedContent().observe(getViewLifecycleOwner(), content -> {
            // Only selections whose menu id contains "sound_section" are acted on, so selections from
            // other sections sharing this view model are ignored.
            if (content.getMaterialMenuId() != null && content.getMaterialMenuId().contains("sound_section")) {
                onContentSelected(content);
            }
        });
        // Only the network-anomaly text switches to the error layout; any other message leaves the
        // current view as it is.
        soundEffectColumnViewModel.getMessage().observe(getViewLifecycleOwner(), message -> {
            if (message != null && getString(R.string.network_anomalies).equals(message)) {
                showError(message);
            }
        });
    }

    @Override
    public void initWidgets() {
        // EditPreviewViewModel is activity-scoped and receives the added audio, while the column
        // view model is scoped to this fragment and lives only as long as the panel.
        editPreviewViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(EditPreviewViewModel.class);
        soundEffectColumnViewModel = new ViewModelProvider(AudioMaterialPanelFragment.this, viewModelFactory)
            .get(SoundEffectColumnViewModel.class);
        soundEffectColumnViewModel.setActivity(requireActivity());
        // The lists start empty here, before initData runs, because showColumns and
        // buildSelectedContent use them without null checks.
        primaryContents = new ArrayList<>();
        secondaryContents = new ArrayList<>();
        primaryTabs = new ArrayList<>();
        secondaryTabs = new ArrayList<>();
    }

    @Override
    public void initView(View rootView) {
        closeView = rootView.findViewById(R.id.iv_close);
        searchView = rootView.findViewById(R.id.iv_search); // 查找搜索图标
        primaryTabLayout = rootView.findViewById(R.id.tab_top_layout);
        secondaryTabLayout = rootView.findViewById(R.id.tab_second_layout);
        // In right-to-left layouts both tab rows are mirrored with a negative horizontal scale;
        // the else branch sets the normal scale explicitly.
        if (CommonUtils.isRtlLayout()) {
            primaryTabLayout.setScaleX(-1f);
            secondaryTabLayout.setScaleX(-1f);
        } else {
            primaryTabLayout.setScaleX(1f);
            secondaryTabLayout.setScaleX(1f);
        }
        viewPager = rootView.findViewById(R.id.viewpager);
        titleView = rootView.findViewById(R.id.tv_title);
        errorLayout = rootView.findViewById(R.id.error_layout);
        errorTextView = rootView.findViewById(R.id.error_text);
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        loadingIndicator = rootView.findViewById(R.id.indicator);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The panel height from DensityUtil replaces the inflated height. The init steps run in
        // this order because initData needs the views from initView and the view model from
        // initWidgets, and initListeners needs the same view model.
        View view = inflater.inflate(getLayoutId(), container, false);
        int panelHeight = DensityUtil.getPanelHeight(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelHeight));
        initView(view);
        initWidgets();
        initData();
        initListeners();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // postValue delivers the state on a later main-thread pass, not at once: hiding posts
        // false and showing posts true.
        if (hidden) {
            soundEffectColumnViewModel.getLoadingState().postValue(false);
        } else {
            soundEffectColumnViewModel.getLoadingState().postValue(true);
            // A reload on show happens only after a failure; columns that loaded are kept as they
            // are.
            if (errorLayout.getVisibility() == View.VISIBLE) {
                initData();
            }
        }
    }

    /**
     * No observer is registered here, so the result reaches showColumns through the one initData
     * attached.
     */
    private void retryLoad(View v) {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingIndicator.show();
        soundEffectColumnViewModel.loadColumns("sound_section");
    }

    private void onSearchClick(View v) {
        navController.navigate(R.id.audioMaterialSearchPanelFragment);
    }

    /**
     * 关闭面板
     */
    private void onCloseClick(View v) {
        navController.navigate(R.id.audioEditMenuFragment);
    }

    /**
     * 展示按钮栏
     */
    private void showColumns(int normalColor, int selectedColor, int marginSize, List<MaterialsCutContent> result) {
        // Loading and error views are hidden before the checks, so even a null or empty result
        // ends the loading state; that case returns with the previous lists untouched.
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingIndicator.hide();
        if (result == null || result.size() <= 0) {
            return;
        }
        primaryContents.clear();
        secondaryContents.clear();
        primaryTabs.clear();
        secondaryTabs.clear();
        // Without children in the first column no tabs are built and the lists stay empty.
        if (result.get(0).getChildren() == null) {
            return;
        }
        // 页面生成一级菜单tab
        List<MaterialsCutContent> pContent = new ArrayList<>(result.get(0).getChildren());
        // The synthetic All entry carries the column's own content id, so at index 0
        // buildSelectedContent sends the column id itself.
        MaterialsCutContent content = new MaterialsCutContent();
        content.setContentName(getString(R.string.text_all));
        content.setContentId(result.get(0).getContentId());
        content.setMaterialMenuId(result.get(0).getMaterialMenuId());
        pContent.add(0, content);
        for (MaterialsCutContent pitem : pContent) {
            SmartLog.i(TAG, pitem.toString());
            // Every entry, the All entry included, is retagged with sound_section after its
            // column's menu id was copied.
            pitem.setMaterialMenuId("sound_section");
            TabItem<Integer> tab = new TabItem<>(pitem.getContentName(), false, normalColor, selectedColor, 14,
                    14, marginSize, marginSize);
            primaryTabs.add(tab);
        }
        primaryContents.addAll(pContent);
        // The secondary row exists only when a second column with children is returned. Otherwise
        // secondaryContents stays empty and buildSelectedContent sends only the primary id.
        if (result.size() > 1 && result.get(1).getChildren() != null) {
            List<MaterialsCutContent> ssContent = new ArrayList<>(result.get(1).getChildren());
            MaterialsCutContent scontent = new MaterialsCutContent();
            scontent.setContentName(getString(R.string.text_all));
            scontent.setContentId(result.get(1).getContentId());
            scontent.setMaterialMenuId(result.get(1).getMaterialMenuId());
            ssContent.add(0, scontent);
            for (MaterialsCutContent item : ssContent) {
                item.setMaterialMenuId("sound_section");
                TabItem<Integer> sstab = new TabItem<>(item.getContentName(), false, normalColor, selectedColor,
                        14, 14, marginSize, marginSize);
                secondaryTabs.add(sstab);
            }
            secondaryContents.addAll(ssContent);
            secondaryTabLayout.setTabs(secondaryTabs);
            secondaryTabLayout.setVisibility(View.VISIBLE);
            // 初始化完成后定位到索引0
            secondaryTabLayout.select(secondaryTabs.get(0));
            // Registered after select, so that select call cannot reach onSecondaryTabChanged;
            // contentFragment is only created further down.
            secondaryTabLayout.addListener((position, selectedTab, unselectedTab) ->
                onSecondaryTabChanged(position, selectedTab, unselectedTab));
        }
        // Built after both lists are filled, so buildSelectedContent sees the final rows; a new
        // adapter is then set on the pager.
        contentFragment = SoundEffectItemFragment.newInstance(buildSelectedContent());
        viewPager.setAdapter(new AudioMaterialPagerAdapter(AudioMaterialPanelFragment.this,
                getChildFragmentManager(), getLifecycle()));
        primaryTabLayout.setTabs(primaryTabs);
        // 初始化完成后定位到索引0
        primaryTabLayout.select(primaryTabs.get(0));
        // As with the secondary row, the listener is added only after the initial select.
        primaryTabLayout.addListener((position, selectedTab, unselectedTab) ->
            onPrimaryTabChanged(position, selectedTab, unselectedTab));
    }

    /**
     * Updates the existing page instead of creating one. For example, primary 2 with secondary 0
     * sends the id of primary entry 2 joined with the secondary column's own id.
     */
    private void onPrimaryTabChanged(int position, TabItem<?> selectedTab, TabItem<?> unselectedTab) {
        primaryIndex = position;
        contentFragment.updateContent(buildSelectedContent());
    }

    private void onSecondaryTabChanged(int position, TabItem<?> selectedTab, TabItem<?> unselectedTab) {
        secondaryIndex = position;
        contentFragment.updateContent(buildSelectedContent());
    }

    /**
     * Navigates back to the edit menu first, then adds the audio on the main looper 100 ms later,
     * after this call has returned.
     */
    private void onContentSelected(MaterialsCutContent selectedItem) {
        navController.navigate(R.id.audioEditMenuFragment);
        new Handler(Looper.getMainLooper()).postDelayed(() -> addContentAudio(selectedItem), 100);
    }

    private void addContentAudio(MaterialsCutContent content) {
        // The material is added from its local path under its display name.
        editPreviewViewModel.addAudio(content.getContentName(), content.getLocalPath(), false);
    }

    private void showError(String message) {
        // The reverse of the first steps of showColumns: the error view is shown, loading is
        // hidden and stopped, and the message is shown as received.
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        loadingIndicator.hide();
        errorTextView.setText(message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Entry points for the observer and the pager adapter of this panel.
    static void onSearchClick(AudioMaterialPanelFragment fragment, View v) {
        fragment.onSearchClick(v);
    }

    static void onBackClick(AudioMaterialPanelFragment fragment, View v) {
        fragment.onCloseClick(v);
    }

    static void onRetryClick(AudioMaterialPanelFragment fragment, View v) {
        fragment.retryLoad(v);
    }

    /**
     * Same path as a selection from the view model, including the navigation and the delayed add.
     */
    static void onMaterialSelected(AudioMaterialPanelFragment fragment, MaterialsCutContent content) {
        fragment.onContentSelected(content);
    }

    static void onErrorMessage(AudioMaterialPanelFragment fragment, String message) {
        fragment.showError(message);
    }

    /**
     * Returns null until showColumns has run with a non-empty result.
     */
    static Fragment getPageFragment(AudioMaterialPanelFragment fragment) {
        return fragment.contentFragment;
    }

    static void onColumnTabChanged(AudioMaterialPanelFragment fragment, int position, TabItem<?> selectedTab,
        TabItem<?> unselectedTab) {
        fragment.onPrimaryTabChanged(position, selectedTab, unselectedTab);
    }

    static void onSubColumnTabChanged(AudioMaterialPanelFragment fragment, int position, TabItem<?> selectedTab,
        TabItem<?> unselectedTab) {
        fragment.onSecondaryTabChanged(position, selectedTab, unselectedTab);
    }

    /**
     * Runs showColumns directly, outside the observer registered in initData.
     */
    static void onColumnContentLoaded(AudioMaterialPanelFragment fragment, int normalColor, int selectedColor,
        int marginSize, List<MaterialsCutContent> result) {
        fragment.showColumns(normalColor, selectedColor, marginSize, result);
    }

    /**
     * Adds the audio at once, without the navigation or the 100 ms delay used by
     * onMaterialSelected.
     */
    static void applyMaterial(AudioMaterialPanelFragment fragment, MaterialsCutContent content) {
        fragment.addContentAudio(content);
    }
}
