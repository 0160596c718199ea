/*
 * Lists three spatial remix types for the selected audio asset, merges each with its stored remix
 * record, and lets the user start, cancel and export remixes. initData reads the selected asset
 * through viewModel, which initWidgets creates, so viewModel must already be set when initData
 * runs. LiveData observers registered in initListeners deliver cancel, completion and progress
 * events, which reach the private handlers through the static dispatch methods. Those handlers
 * change list items only when the event's input path equals audioPath, persist records with
 * DeviceUtils.saveRemixBean, and redraw through refreshOnUiThread. Status 1 is set when a remix
 * starts and 2 when a result with an output path arrives; 0 is idle.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.hms.audioeditor.common.network.http.ability.component.store.sp.SPStoreUtil;
import com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext;
import com.huawei.hms.audioeditor.common.utils.GsonUtils;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.download.impl.utils.Sha256Utils;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioUtils;
import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixSetting;
import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;
import com.huawei.hms.audioeditor.ui.common.utils.DeviceUtils;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;
import com.huawei.hms.audioeditor.ui.common.widget.GridSpacingDecoration;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.RemixDialog;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.RemixTypeAdapter;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.PreviewUtils;

import util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * 3D环绕声效果页面
 *
 */
public class Audio3dRemixPanelFragment extends BaseFragment {
    private static final String TAG = "Audio3dRemixPanelFragment";
    protected ImageView cancelButton;
    protected ImageView sureButton;
    protected TextView titleView;
    /**
     * Backing list for the grid, rebuilt by initData with one bean per remix type in a fixed
     * order; this same list instance is handed to the adapter in initView, so changes show after a
     * notify.
     */
    protected List<RemixBean> remixBeans = new ArrayList<>();
    protected EditPreviewViewModel viewModel;
    protected RecyclerView recyclerView;
    protected RemixTypeAdapter adapter;
    protected LinearLayoutManager layoutManager;
    /**
     * Path of the selected asset, set in initData; incoming beans whose input path differs from it
     * are ignored by the update handlers.
     */
    private String audioPath;
    /**
     * Set only when the selected asset is an HAEAudioAsset; used to name the track added on
     * export.
     */
    private String audioName;
    /**
     * A value of 0 gives a one-column grid and any other value gives two columns.
     */
    protected int layoutMode;
    private RemixDialog remixDialog = new RemixDialog();

    private RemixTypeAdapter.RemixActionListener itemListener = new Audio3dRemixListener(this);

    /**
     * Static helpers like this take the fragment as an argument so that listener objects built
     * with it can reach its private members.
     */
    public static RemixDialog getRemixDialog(Audio3dRemixPanelFragment audio3dRemixPanelFragment) {
        return audio3dRemixPanelFragment.remixDialog;
    }

    /**
     * A duration of 5000000 lies strictly between 3000000 and 600000000, so the remix starts.
     * Exactly 3000000 counts as too short and exactly 600000000 counts as too long, and both only
     * show a toast.
     */
    public static void checkDurationAndRemix(Audio3dRemixPanelFragment audio3dRemixPanelFragment, RemixBean remixBean) {
        long durationTime = AudioUtils.getDurationTime(audio3dRemixPanelFragment.audioPath);
        if (durationTime >= 600000000L) {
            int audioRemixTimeLimit = Integer.parseInt("10");
            // The limit is parsed from a literal and localized by DigitalLocal before it fills the
            // string resource's placeholder.
            String msg = String.format(Locale.ROOT, audio3dRemixPanelFragment.getString(R.string.audio_too_long), DigitalLocal.format(audioRemixTimeLimit));
            ToastHelper.makeText(audio3dRemixPanelFragment.context, msg, 0).show();
        } else if (durationTime <= 3000000L) {
            int audioRemixTime = Integer.parseInt("3");
            String msg = String.format(Locale.ROOT, audio3dRemixPanelFragment.getString(R.string.audio_too_short), DigitalLocal.format(audioRemixTime));
            ToastHelper.makeText(audio3dRemixPanelFragment.context, msg, 0).show();
        } else {
            audio3dRemixPanelFragment.startRemix(remixBean);
        }
    }

    public static void cancelRemix(Audio3dRemixPanelFragment audio3dRemixPanelFragment, RemixBean remixBean) {
        audio3dRemixPanelFragment.updateCancelList(remixBean);
    }

    /**
     * The on-screen item is updated first and is skipped for another file, but the record is still
     * persisted under the bean's own input path.
     */
    private void saveRemixResult(RemixBean remixBean) {
        updateRemixBean(remixBean);
        DeviceUtils.saveRemixBean(remixBean.getInAudioPath(), remixBean);
        SmartLog.d(TAG, GsonUtils.toJson(remixBean));
    }

    /**
     * The displayed item takes whatever status the incoming bean carries, because updateRemixError
     * runs before the status is forced to 0 for the persisted copy.
     */
    private void onRemixError(RemixBean remixBean) {
        SmartLog.e(TAG, "start3DRemixTask failed: ");
        updateRemixError(remixBean);
        remixBean.setStatus(0);
        DeviceUtils.saveRemixBean(remixBean.getInAudioPath(), remixBean);
    }

    /**
     * Copies progress into every item of the same type and keeps the last matching index; if none
     * matches, position stays -1 and postItemChanged rejects it with a log instead of notifying.
     */
    private void onRemixProgress(RemixBean remixBean) {
        if (!TextUtils.isEmpty(audioPath) && audioPath.equals(remixBean.getInAudioPath())) {
            int position = -1;
            for (int index = 0; index < remixBeans.size(); index++) {
                if (remixBeans.get(index).getRemixType() == remixBean.getRemixType()) {
                    remixBeans.get(index).setProcess(remixBean.getProcess());
                    position = index;
                }
            }
            SmartLog.i(TAG, PreviewUtils.newStringBuilder("runTask onProcess ").append(remixBean.getProcess()).toString());
            postItemChanged(position);
        } else {
            SmartLog.w(TAG, "current bean is not show bean");
        }
    }

    /**
     * Persists the bean as idle under its own input path.
     */
    private void resetBeanStatus(RemixBean remixBean) {
        remixBean.setStatus(0);
        DeviceUtils.saveRemixBean(remixBean.getInAudioPath(), remixBean);
    }

    public static void dispatchRemixProgress(Audio3dRemixPanelFragment audio3dRemixPanelFragment, RemixBean remixBean) {
        audio3dRemixPanelFragment.onRemixProgress(remixBean);
    }

    public static void dispatchRemixResult(Audio3dRemixPanelFragment audio3dRemixPanelFragment, RemixBean remixBean) {
        audio3dRemixPanelFragment.saveRemixResult(remixBean);
    }

    /**
     * Each observer is bound to this fragment as lifecycle owner, so it receives updates only
     * while the fragment's lifecycle is active.
     */
    @Override
    public void initListeners() {
        cancelButton.setOnClickListener(new FragmentClickDispatcher(this, 0));
        // 监听取消混音
        playerViewModel.getCancelRemixData().observe(this, new Audio3dRemixObserver(this, 0));
        // 监听混音完成
        playerViewModel.getRemixCompleteData().observe(this, new Audio3dRemixObserver(this, 1));
        // 监听混音进度
        playerViewModel.getRemixProgressData().observe(this, new Audio3dRemixObserver(this, 2));
    }

    /**
     * Every item not at status 2 is reset to idle with progress 0 and persisted, so running or
     * failed entries reopen as idle while finished results keep their status.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SmartLog.i(TAG, "onDestroy");
        // 停止多音轨播放
        playerViewModel.stopPlay();
        for (RemixBean remixBean : remixBeans) {
            if (remixBean.getStatus() != 2) {
                remixBean.setStatus(0);
                remixBean.setProcess(0);
                DeviceUtils.saveRemixBean(audioPath, remixBean);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        // Rebuilds data and widgets each time the panel becomes visible again, because the
        // selected asset may have changed while it was hidden.
        if (!isHidden) {
            initData();
            initWidgets();
        }
    }

    private void refreshAdapter() {
        // adapter is null until initView runs, so early refresh requests are dropped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshOnUiThread() {
        // Returns quietly when the fragment has no activity; otherwise the redraw is posted to the
        // UI thread so it can be requested from any thread.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new PanelStartRunnable(this, 2));
    }

    @Override
    public void initView(View view) {
        sureButton = view.findViewById(R.id.iv_panel_sure);
        // The panel offers no confirm action, only cancel.
        sureButton.setVisibility(View.GONE);
        titleView = view.findViewById(R.id.tv_panel_nav_title);
        cancelButton = view.findViewById(R.id.iv_panel_cancel);
        view.findViewById(R.id.btn_space);
        LoadingIndicatorView loadingIndicatorView = view.findViewById(R.id.indicator);
        // 声效
        recyclerView = view.findViewById(R.id.rcv_spaceEffect);
        adapter = new RemixTypeAdapter(remixBeans, itemListener, new Audio3dRemixItemListener(this));
        final int two = 2;
        // The same spanCount feeds both the spacing decoration and the GridLayoutManager, so the
        // spacing always matches the column count.
        int spanCount = layoutMode == 0 ? 1 : two;
        int horizontalOffset = DensityUtil.dp2px(getContext(), 15.0f);
        GridSpacingDecoration decoration = new GridSpacingDecoration(horizontalOffset, spanCount);
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        if (titleView != null) {
            titleView.setText(R.string.audio_spatial_effects);
        }
    }

    @Override
    public void initData() {
        // When no asset is selected, audioPath keeps its previous value, which may be null.
        if (viewModel.findSelectedAsset() != null) {
            audioPath = viewModel.findSelectedAsset().getPath();
            if (viewModel.findSelectedAsset() instanceof HAEAudioAsset) {
                audioName = ((HAEAudioAsset)viewModel.findSelectedAsset()).getAudioName();
            }
        }
        // 加载全量数据
        remixBeans.clear();
        // 超环绕
        addRemixBean(HAE3DRemixSetting.RemixType.ULTRA_SURROUND);
        // 动感律动
        addRemixBean(HAE3DRemixSetting.RemixType.DYNAMIC_BEAT);
        addRemixBean(HAE3DRemixSetting.RemixType.IMMERSION_3D);
        // Guard for an empty list before any lookup of stored records.
        if (remixBeans.isEmpty()) {
            return;
        }
        List<RemixBean> remixBeanList = null;
        // With no usable file, the stored-record list is empty and every item stays idle.
        if (TextUtils.isEmpty(audioPath) || !FileUtils.isFileExists(audioPath)) {
            SmartLog.e("RemixDataManager", "path is not illegal");
            remixBeanList = new ArrayList<>();
        } else {
            // 适配sha256存放key
            String sha256 = Sha256Utils.getBytesSha256(new File(audioPath));
            LinkedHashMap<String, List<RemixBean>> remixMap = null;
            try {
                // The whole map is deserialized from the "remix" store under key "sMap"; read
                // errors are only logged, leaving remixMap null, which is then treated as having
                // no records.
                remixMap = (LinkedHashMap<String, List<RemixBean>>) SPStoreUtil.getSerializableObject(AppContext.getContext(), "remix", "sMap");
            } catch (IOException exception) {
                SmartLog.e("RemixDataManager", "getSeparationInstruments IOException error ");
            } catch (ClassNotFoundException exception) {
                SmartLog.e("RemixDataManager", "getSeparationInstruments ClassNotFoundException error ");
            }
            if (remixMap == null || remixMap.isEmpty() || !remixMap.containsKey(sha256)) {
                remixBeanList = new ArrayList<>();
            } else {
                // 筛选状态处于2且输出文件不存在的退回草稿
                remixBeanList = remixMap.get(sha256);
                // Only finished records are checked: when the output file is missing, the record
                // goes back to idle with no output and progress 0, and is saved back so export is
                // not offered for a file that no longer exists.
                for (RemixBean remixBean : remixBeanList) {
                    if (remixBean.getStatus() != 2) {
                        continue;
                    }
                    String outPath = remixBean.getOutAudioPath();
                    if (!TextUtils.isEmpty(outPath) && FileUtils.isFileExists(outPath)) {
                        continue;
                    }
                    remixBean.setOutAudioPath(null);
                    remixBean.setRemixAudioTypeList(new ArrayList<>());
                    remixBean.setStatus(0);
                    remixBean.setProcess(0);
                    DeviceUtils.saveRemixBean(audioPath, remixBean);
                }
            }
        }
        if (!remixBeanList.isEmpty()) {
            // For each displayed type, the first stored record of the same type supplies the paths
            // and status; stored records of other types are ignored.
            for (RemixBean remixBean : remixBeans) {
                for (int index = 0; index < remixBeanList.size(); index++) {
                    if (remixBean.getRemixType().equals(remixBeanList.get(index).getRemixType())) {
                        remixBean.setInAudioPath(remixBeanList.get(index).getInAudioPath());
                        remixBean.setOutAudioPath(remixBeanList.get(index).getOutAudioPath());
                        int status = remixBeanList.get(index).getStatus();
                        // A stored in-progress record that playerViewModel is not running is shown
                        // as idle, so the item does not stay stuck in progress.
                        if (status == 1) {
                            // 检查remixProcess里面是否包含了这个正在混音中的任务路径和类型
                            if (!playerViewModel.isRemixing(remixBeanList.get(index).getInAudioPath(), remixBeanList.get(index).getRemixType())) {
                                remixBean.setStatus(0);
                            } else {
                                remixBean.setStatus(status);
                            }
                        } else {
                            remixBean.setStatus(status);
                        }
                        break;
                    }
                }
            }
        }
        refreshOnUiThread();
    }

    private void initViewModel() {
        // Scoped to the activity, so this panel gets the same EditPreviewViewModel instance as
        // other fragments of that activity.
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(EditPreviewViewModel.class);
    }

    @Override
    public void initWidgets() {
        initViewModel();
        refreshOnUiThread();
    }

    private void updateCancelList(RemixBean bean) {
        HAE3DRemixSetting.RemixType remixType = bean.getRemixType();
        // For a matching bean, the item of that type is reset to idle, redrawn and persisted; in
        // both branches the cancel request is still sent, using the current audioPath rather than
        // the bean's path.
        if (TextUtils.isEmpty(audioPath) || !audioPath.equals(bean.getInAudioPath())) {
            SmartLog.w(TAG, "updateCancelList bean is not show bean");
        } else {
            for (RemixBean remixBean : remixBeans) {
                if (remixBean.getRemixType() == bean.getRemixType()) {
                    remixBean.setStatus(0);
                }
            }
            refreshOnUiThread();
            resetBeanStatus(bean);
        }
        playerViewModel.cancelRemix(audioPath, remixType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_sound_remix_panel;
    }

    /**
     * Creates an idle bean for the given type with an empty output path and the current audioPath,
     * so it must run after audioPath is set.
     */
    private void addRemixBean(HAE3DRemixSetting.RemixType remixType) {
        RemixBean remixBean = new RemixBean();
        // 输出音频路径暂定为空
        remixBean.setOutAudioPath("");
        remixBean.setInAudioPath(audioPath);
        remixBean.setStatus(0);
        remixBean.setRemixType(remixType);
        remixBeans.add(remixBean);
    }

    private void onMenuClick(View view) {
        // 跳转到一级菜单页面
        navController.navigate(R.id.audioEditMenuFragment);
    }

    private void postItemChanged(int position) {
        if (activity == null) {
            return;
        }
        // Rejects -1 and any index past the adapter's current item count, so a stale position from
        // an old list is never notified.
        if (position >= 0 && position < adapter.getItemCount()) {
            activity.runOnUiThread(new androidx.core.content.res.a_2(this, position, 3));
        } else {
            SmartLog.e(TAG, "adapter position is illegal");
        }
    }

    /**
     * Only the first item of the matching type is updated: a non-empty output path marks it 2, and
     * an empty one marks it 1.
     */
    public void updateRemixBean(RemixBean remixBean) {
        if (TextUtils.isEmpty(audioPath) || !audioPath.equals(remixBean.getInAudioPath())) {
            SmartLog.w(TAG, "updateAllRemixBeanList bean is not show bean");
        } else {
            for (int index = 0; index < remixBeans.size(); index++) {
                RemixBean itemBean = remixBeans.get(index);
                if (itemBean.getRemixType().equals(remixBean.getRemixType())) {
                    itemBean.setStatus(TextUtils.isEmpty(remixBean.getOutAudioPath()) ? 1 : 2);
                    itemBean.setOutAudioPath(remixBean.getOutAudioPath());
                    itemBean.setInAudioPath(remixBean.getInAudioPath());
                    break;
                }
            }
            refreshOnUiThread();
        }
    }

    public void startRemix(RemixBean remixBean) {
        // 修改当前对应选项的进度状态
        String fileName = getFileBaseName(audioPath) + "-" + getRemixTypeName(remixBean.getRemixType()) + "-" + System.currentTimeMillis();
        boolean isRemix = playerViewModel.startRemix(audioPath, fileName, remixBean.getRemixType());
        // When the player refuses the start, nothing is redrawn and the bean keeps its status.
        if (!isRemix) {
            SmartLog.e(TAG, "startRemix error");
            return;
        }
        refreshOnUiThread();
        remixBean.setStatus(1);
        DeviceUtils.saveRemixBean(audioPath, remixBean);
    }

    private void notifyItemChangedAt(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Clears progress on every item of the bean's type, then asks for a full redraw.
     */
    public static void resetProcess(Audio3dRemixPanelFragment audio3dRemixPanelFragment, RemixBean remixBean) {
        for (RemixBean itemBean : audio3dRemixPanelFragment.remixBeans) {
            if (itemBean.getRemixType() == remixBean.getRemixType()) {
                itemBean.setProcess(0);
            }
        }
        audio3dRemixPanelFragment.refreshOnUiThread();
    }

    /**
     * Takes the text after the last slash and drops everything from the last dot, so
     * "/a/b/track.v2.mp3" gives "track.v2"; an empty or null path gives "fileApi", and a name with
     * neither character comes back unchanged.
     */
    private String getFileBaseName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "fileApi";
        }
        int start = path.lastIndexOf("/");
        if (start > -1) {
            path = path.substring(start + 1);
        }
        int end = path.lastIndexOf(".");
        if (end > -1) {
            // 截取到扩展名之前，即不带后缀的文件名
            path = path.substring(0, end);
        }
        return path;
    }

    /**
     * Uses the output path of the first item of the given type; when that path is empty, nothing
     * is added and the panel stays open.
     */
    public void exportRemixResult(HAE3DRemixSetting.RemixType remixType) {
        String outAudioPath = "";
        if (remixBeans == null || remixBeans.isEmpty()) {
            return;
        }
        for (int i = 0; i < remixBeans.size(); i++) {
            if (remixBeans.get(i).getRemixType().equals(remixType)) {
                outAudioPath = remixBeans.get(i).getOutAudioPath();
                break;
            }
        }
        if (!TextUtils.isEmpty(outAudioPath)) {
            // 入轨
            viewModel.addAudio(getFileBaseName(audioName) + "-" + getRemixTypeName(remixType), outAudioPath, false);
            // 跳转到一级菜单页面
            navController.navigate(R.id.audioEditMenuFragment);
        }
    }

    /**
     * Only items currently at status 1 and of the bean's type take the bean's status; finished or
     * idle items are left untouched.
     */
    public void updateRemixError(RemixBean remixBean) {
        if (TextUtils.isEmpty(audioPath) || !audioPath.equals(remixBean.getInAudioPath())) {
            SmartLog.w(TAG, "updateError bean is not show bean");
        } else {
            for (int index = 0; index < remixBeans.size(); index++) {
                RemixBean itemBean = remixBeans.get(index);
                if (itemBean.getStatus() == 1) {
                    if (remixBean.getRemixType() == itemBean.getRemixType()) {
                        itemBean.setStatus(remixBean.getStatus());
                    }
                }
            }
            refreshOnUiThread();
        }
    }

    private String getRemixTypeName(HAE3DRemixSetting.RemixType remixType) {
        switch (remixType) {
            case ULTRA_SURROUND:// 超环绕
                return getResources().getString(R.string.ultra_surround);
            case DYNAMIC_BEAT:// 动感律动
                return getResources().getString(R.string.dynamic_beat);
            case IMMERSION_3D:
                return getResources().getString(R.string.immersion_3d);
            // An unmatched type yields an empty string, leaving an empty segment in generated file
            // and track names.
            default:
                return "";
        }
    }

    public static void onNavigateClick(Audio3dRemixPanelFragment audio3dRemixPanelFragment, View view) {
        audio3dRemixPanelFragment.onMenuClick(view);
    }

    public static void dispatchItemChanged(Audio3dRemixPanelFragment audio3dRemixPanelFragment, int position) {
        audio3dRemixPanelFragment.notifyItemChangedAt(position);
    }

    public static void dispatchAdapterRefresh(Audio3dRemixPanelFragment audio3dRemixPanelFragment) {
        audio3dRemixPanelFragment.refreshAdapter();
    }

    public static void dispatchRemixError(Audio3dRemixPanelFragment audio3dRemixPanelFragment, RemixBean remixBean) {
        audio3dRemixPanelFragment.onRemixError(remixBean);
    }

    public interface OnRemixItemClickListener {
        /**
         * 列表单个细分项的回调
         *
         * @param view          当前视图
         * @param position      当前点击的位置
         * @param selectedIndex 当前被选中项
         */
        void onItemClick(View view, int position, RemixBean selectedIndex);
    }
}
