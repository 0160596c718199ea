/*
 * Base for editor fragments. onAttach captures the activity and context, and onCreate fetches the
 * activity-scoped ClipViewModel and PlayerViewModel. It then subscribes observers that keep editor
 * and playbackTime in step with the model. onCreateView inflates the subclass layout and runs its
 * init hooks in a fixed order. playSelectedClip uses that state to play either the selected
 * asset's range or the rest of the timeline.
 */
package com.huawei.hms.audioeditor.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.huawei.hms.audioeditor.sdk.HAETimeLine;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.editor.clip.ClipViewModel;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.PlayerViewModel;

/**
 * 基类
 *
 */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity activity;
    protected Context context;

    /**
     * 获取editor对象
     */
    protected HuaweiAudioEditor editor;

    protected PlayerViewModel playerViewModel;
    protected NavController navController;
    protected ClipViewModel editViewModel;
    protected ViewModelProvider.AndroidViewModelFactory viewModelFactory;

    /**
     * 播放定位
     */
    protected long playbackTime;
    /**
     * When false, onViewCreated skips the NavController lookup and navController stays null.
     */
    protected boolean useNavController = true;

    /**
     * Registers the back handler disabled, so a subclass must enable it before a back press pops
     * the navigation stack. Each call adds another callback.
     */
    public void registerBackPressHandler() {
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(new BackPressCallback(BaseFragment.this, false));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        this.context = getContext();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the activity set in onAttach; the view models come from the activity's store,
        // so sibling fragments share them.
        viewModelFactory = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication());
        editViewModel = new ViewModelProvider(activity, viewModelFactory).get(ClipViewModel.class);
        playerViewModel = new ViewModelProvider(activity, viewModelFactory).get(PlayerViewModel.class);
        editViewModel.getEditorLive().observe(BaseFragment.this, new EditorChangedObserver(BaseFragment.this));
        editViewModel.getPlaybackTimeLive().observe(BaseFragment.this, new PlaybackTimeObserver(BaseFragment.this));
        // Called after both observers are registered, so overrides can use the view models, but
        // editor may still be null until the editor LiveData dispatches.
        onViewModelReady();
    }

    public void onViewModelReady() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the context captured in onAttach, then calls initView, initWidgets,
        // initData and initListeners in that order, so later hooks can rely on views bound in
        // initView.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), container, false);
        initView(view);
        initWidgets();
        initData();
        initListeners();
        return view;
    }

    /**
     * 初始化控件
     */
    public abstract void initWidgets();

    /**
     * 获取布局文件/layout文件夹下
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化视图
     */
    public abstract void initView(View view);

    /**
     * 初始化监听
     */
    public abstract void initListeners();

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the references so that a detached fragment does not hold on to the activity or
        // its context.
        activity = null;
        context = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (useNavController) {
            try {
                navController = Navigation.findNavController(requireView());
            } catch (Exception e) {
                SmartLog.e("BaseFragment", "onViewCreated error ");
            }
        }
    }

    /**
     * Sets playbackTime to zero when nothing is selected or the selected uuid matches no asset;
     * otherwise it sets it to the selected asset's start time.
     */
    private void initStartTime(EditPreviewViewModel viewModel) {
        if (CommonUtils.isBlank(viewModel.getSelectedAssetUuidLive().getValue())) {
            playbackTime = 0L;
        } else {
            playbackTime = 0L;
            if (viewModel.findAssetByUuid(viewModel.getSelectedAssetUuidLive().getValue()) != null) {
                playbackTime = viewModel.findAssetByUuid(viewModel.getSelectedAssetUuidLive().getValue()).getStartTime();
            }
        }
    }

    /**
     * Clamps playbackTime into the selected asset's range, so a position before its start or after
     * its end snaps to the start. clipEndTime stays 0 when no asset matches, and then the rest of
     * the timeline plays. If fewer than 120 units remain before the end, playback starts from
     * initStartTime instead. For example, an end of 5000 and a position of 4950 leave 50, so
     * playback restarts at the clip start.
     */
    public void playSelectedClip(EditPreviewViewModel viewModel) {
        long clipEndTime = 0;
        for (int i = 0; i < viewModel.collectAssets().size(); i++) {
            if (viewModel.collectAssets().get(i).getUuid().equals(viewModel.getSelectedAssetUuidLive().getValue())) {
                clipEndTime = viewModel.collectAssets().get(i).getEndTime();
                if (playbackTime < viewModel.collectAssets().get(i).getStartTime()) {
                    playbackTime = viewModel.collectAssets().get(i).getStartTime();
                }
                if (playbackTime > clipEndTime) {
                    playbackTime = viewModel.collectAssets().get(i).getStartTime();
                }
                break;
            }
        }
        if (clipEndTime == 0) {
            HAETimeLine timeLine = editor.getTimeLine();
            if (timeLine.getEndTime() - playbackTime < 120) {
                initStartTime(viewModel);
            }
            editor.playTimeLine(playbackTime, timeLine.getEndTime());
        } else {
            if (clipEndTime - playbackTime < 120) {
                initStartTime(viewModel);
            }
            editor.playTimeLine(playbackTime, clipEndTime);
        }
        editViewModel.setPlaying(true);
    }
}
