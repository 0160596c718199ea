/*
 * Shows one column of sound effect materials as a paged list, where the user can download items
 * and preview them through a single MediaPlayer. initWidgets reads the column from the arguments
 * into currentContent, gets the view models and builds the adapter and player. initData requests
 * page 0 and subscribes observers. The observers, the scroll listener and the adapter callback
 * reach the private handlers through the static entry points at the end. Those handlers share
 * contents, pageIndex, playingPosition and the paused and prepared flags. They use the views found
 * in initView and the objects made in initWidgets, so both must have run before any callback
 * arrives.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.secure.android.common.intent.SafeBundle;
import com.huawei.hms.audioeditor.common.network.http.ability.util.network.NetworkStartup;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventMaterial;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventMaterialInfo;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsDownLoadUrlResp;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.audioeditor.ui.common.bean.DownloadProgress;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;
import com.huawei.hms.audioeditor.ui.common.widget.ListDividerDecoration;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.SoundEffectItemAdapter;
import com.huawei.hms.audioeditor.ui.preview.SoundEffectColumnViewModel;
import com.huawei.hms.audioeditor.ui.preview.SoundEffectContentViewModel;

import java.util.ArrayList;
import java.util.List;

public class SoundEffectItemFragment extends BaseFragment implements MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener {

    private static final String TAG = "SoundEffectItemFragment";

    private ConstraintLayout loadingLayout;

    private RelativeLayout errorLayout;

    private TextView errorText;

    private ImageView errorImage;

    private LoadingIndicatorView loadingIndicator;

    private RecyclerView recyclerView;

    /**
     * One player serves every preview row; it is created in initWidgets only when absent, and
     * released and set to null in onDestroyView so later calls skip it.
     */
    private MediaPlayer mediaPlayer;

    private SoundEffectColumnViewModel parentViewModel;

    private SoundEffectContentViewModel viewModel;

    private SoundEffectItemAdapter adapter;

    /**
     * The same list object is handed to the adapter's constructor, so every change here needs a
     * matching notify call to reach the screen.
     */
    private List<MaterialsCutContent> contents;

    /**
     * Column being shown: filled from the arguments in initWidgets and replaced by updateContent;
     * its id and menu id drive page loads, the error panel and analytics events.
     */
    private MaterialsCutContent currentContent = new MaterialsCutContent();

    private boolean playing;

    /**
     * loadNextPage requests a further page only while this is true, and clears it at once, so each
     * time an observer sets it at most one extra page is requested.
     */
    private boolean reloadRequested = false;

    /**
     * Zero marks the first page: only then do appendItems and showErrorState hide the loading
     * panel, clear the list or show errors.
     */
    private int pageIndex = 0;

    /**
     * Row of the current preview, or -1 for none; startPlayback compares against it to choose
     * between loading a new clip and toggling the current one.
     */
    private int playingPosition = -1;

    private boolean networkChanged = false;

    /**
     * True from onPause until onResume, or as set by the network listener; while true, neither
     * onPrepared nor toggleItem starts the player.
     */
    private boolean paused = false;

    /**
     * False from each reset until onPrepared fires, so toggleItem never starts a player that is
     * still preparing.
     */
    private boolean prepared = false;

    /**
     * Held in a field so that the exact instance added in initData can be removed in
     * onDestroyView; a fresh method reference would be a different object.
     */
    private final Consumer<Boolean> networkListener = this::setPausedState;

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The row refreshed is the adapter's downloading position, read before it is cleared to
        // -1.
        int position = adapter.getDownloadingPosition();
        adapter.setDownloadingPosition(-1);
        adapter.setPlayingPosition(-1);
        adapter.notifyItemChanged(position);
        playingPosition = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playing = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initData registers the listener with each new view, so it goes with the view.
        NetworkStartup.removeNetworkChangeListener(networkListener);
        // stop, reset and release free the native player; setting the field to null lets
        // initWidgets build a new one for the next view.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            updatePlayingIndicator(playingPosition, false);
        }
        // Set even when there is no player, so an async prepare that finishes after this point
        // does not start sound in the background.
        paused = true;
        playing = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // prepareAsync finishes later; if the page was paused meanwhile the clip stays prepared
        // but silent, and a later tap on the same row can start it through toggleItem.
        if (mediaPlayer != null && !paused) {
            mediaPlayer.start();
            updatePlayingIndicator(playingPosition, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void initData() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingIndicator.show();
        // pageIndex is 0 here on first use, so this asks for the first page; observers added just
        // after still receive the latest value, since LiveData delivers it once they are active.
        viewModel.loadContents(currentContent, pageIndex);
        // Each observer is given this fragment and a code; getHasMore is observed twice, with code
        // 4 here and code 8 in initListeners.
        viewModel.getContentList().observe(this, new SoundEffectItemObserver(this, 0));
        viewModel.getTitle().observe(this, new SoundEffectItemObserver(this, 3));
        parentViewModel.getLoadingState().observe(this, new SoundEffectItemObserver(this, 2));
        viewModel.getErrorMessage().observe(this, new SoundEffectItemObserver(this, 1));
        viewModel.getHasMore().observe(this, new SoundEffectItemObserver(this, 4));
        errorLayout.setOnClickListener(new OnClickRepeatedListener(this::onRetry));
        NetworkStartup.addNetworkChangeListener(networkListener);
    }

    @Override
    public void initListeners() {
        recyclerView.addOnScrollListener(new ScrollListener(this));
        adapter.setItemActionListener(new AdapterCallback(this));
        viewModel.getDownloadedItem().observe(this, new SoundEffectItemObserver(this, 7));
        viewModel.getItems().observe(this, new SoundEffectItemObserver(this, 5));
        viewModel.getDownloadingItem().observe(this, new SoundEffectItemObserver(this, 6));
        viewModel.getHasMore().observe(this, new SoundEffectItemObserver(this, 8));
    }

    @Override
    public void initWidgets() {
        // The keys read here are the ones newInstance writes.
        SafeBundle wrapper = new SafeBundle(getArguments());
        currentContent.setContentId(wrapper.getStringFromBundle("columnId"));
        currentContent.setLocalPath(wrapper.getStringFromBundle("columnPath"));
        currentContent.setType(wrapper.getColumnType());
        currentContent.setContentName(wrapper.getStringFromBundle("columnName"));
        currentContent.setMaterialMenuId(wrapper.getStringFromBundle("materialMenuId"));
        // Scoped to the parent fragment, so this state is shared with it; requireParentFragment
        // throws IllegalStateException when there is no parent fragment.
        parentViewModel = new ViewModelProvider(requireParentFragment(),
            viewModelFactory).get(SoundEffectColumnViewModel.class);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SoundEffectContentViewModel.class);
        contents = new ArrayList<>();
        adapter = new SoundEffectItemAdapter(getContext(), contents, R.layout.audio_adapter_sound_effect_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), RecyclerView.VERTICAL,
            DensityUtil.dp2px(getContext(), 16.0F), ContextCompat.getColor(getContext(), R.color.color_20)));
        // Without an item animator, notifyItemChanged redraws a row in place instead of
        // cross-fading it.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        }
    }

    /**
     * Clears the playing indicator and pauses the player if it is playing.
     */
    public void pausePlayback() {
        // playingPosition is left unchanged, so a later tap on the same row toggles, resuming the
        // clip instead of reloading it.
        if (playingPosition >= 0 && playingPosition < contents.size()) {
            updatePlayingIndicator(playingPosition, false);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Switches to another column and reloads its first page.
     *
     * @param content the column to show
     */
    public void updateContent(MaterialsCutContent content) {
        // A null layout means initView has not run; the call is dropped and the column is not
        // switched.
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingIndicator.show();
        // Resetting to 0 makes appendItems treat the next result as a fresh first page and lets
        // showErrorState report failures again.
        pageIndex = 0;
        contents.clear();
        currentContent = content;
        viewModel.loadContents(content, pageIndex);
    }

    /**
     * Creates a page for the given column.
     *
     * @param content the column to show
     * @return the new page
     */
    public static SoundEffectItemFragment newInstance(MaterialsCutContent content) {
        Bundle bundle = new Bundle();
        bundle.putString("columnId", content.getContentId());
        bundle.putString("columnPath", content.getLocalPath());
        bundle.putInt("columnType", content.getType());
        bundle.putString("columnName", content.getContentName());
        bundle.putString("materialMenuId", content.getMaterialMenuId());
        SoundEffectItemFragment page = new SoundEffectItemFragment();
        page.setArguments(bundle);
        return page;
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_fragment_add_sound_effect_page;
    }

    private void showErrorState(String err) {
        // Failures on later pages change nothing on screen.
        if (pageIndex == 0) {
            loadingLayout.setVisibility(View.GONE);
            loadingIndicator.hide();
            // For the "sound_section" menu, the no-result panel replaces the list and the list is
            // emptied; for any other menu, only a toast is shown and the list stays. onRetry
            // ignores taps on the no-result panel.
            if ("sound_section".equals(currentContent.getMaterialMenuId())) {
                errorLayout.setVisibility(View.VISIBLE);
                errorText.setText(R.string.filter_no_result);
                errorImage.setImageDrawable(getResources().getDrawable(R.drawable.search_no_result));
                contents.clear();
                adapter.notifyDataSetChanged();
            } else {
                ToastHelper.makeText(activity, err, 0).show();
            }
        }
    }

    private void handleDownloadFailure(DownloadProgress pro) {
        // The downloading mark is removed before the checks, so it is cleared even when the event
        // no longer matches a row.
        adapter.removeDownloadingContent(pro.getContentId());
        int position = pro.getPosition();
        int index = pro.getIndex();
        // The row at index must still hold the same content id, because the list may have been
        // replaced meanwhile; for example, after updateContent index 3 may hold another item, and
        // then that row is left alone.
        if (position >= 0 && index < contents.size() && pro.getContentId().equals(contents.get(index).getContentId())) {
            MaterialsCutContent cont = pro.getContent();
            cont.setStatus(0);
            contents.set(index, cont);
            adapter.notifyItemChanged(position);
        }
        // The message depends on connectivity at the moment the failure is handled.
        if (!NetworkStartup.isNetworkConn()) {
            ToastHelper.makeText(activity, getString(R.string.text_to_audio_error_2), 0).show();
        } else {
            ToastHelper.makeText(activity, getString(R.string.text_to_audio_error_8), 0).show();
        }
    }

    @Override
    public void initView(View view) {
        loadingLayout = view.findViewById(R.id.loading_layout);
        loadingIndicator = view.findViewById(R.id.indicator);
        errorText = view.findViewById(R.id.error_text);
        errorImage = view.findViewById(R.id.error_image);
        errorLayout = view.findViewById(R.id.error_layout);
        recyclerView = view.findViewById(R.id.pager_recycler_view);
    }

    private void appendItems(List<MaterialsCutContent> page) {
        // On a first page, the panels are hidden, old rows dropped and any preview paused.
        // playingPosition becomes -1, so the next tap on any row loads a fresh clip.
        if (pageIndex == 0) {
            loadingLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            loadingIndicator.hide();
            contents.clear();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                updatePlayingIndicator(playingPosition, false);
            }
            playingPosition = -1;
        }
        // Uses the items' equals. A page whose items are all already present, such as a repeated
        // delivery of the same value, or an empty page, adds nothing; otherwise the whole page is
        // appended.
        if (!contents.containsAll(page)) {
            SmartLog.i("SoundEffectItemFragment", "materialsCutContents is not exist.");
            contents.addAll(page);
            adapter.notifyDataSetChanged();
        } else {
            SmartLog.i("SoundEffectItemFragment", "materialsCutContents is exist.");
        }
    }

    private void setReloadRequested(Boolean flag) {
        reloadRequested = flag;
    }

    private void onRetry(View view) {
        // The no-result panel is recognised by its text, and tapping it does not reload.
        if (getResources().getString(R.string.filter_no_result).equals(errorText.getText().toString())) {
            return;
        }
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // Retries the same page that failed, not page 0.
        viewModel.loadContents(currentContent, pageIndex);
    }

    private void applyContentUpdate(DownloadProgress pro) {
        adapter.removeDownloadingContent(pro.getContentId());
        int position = pro.getPosition();
        // Same stale-event guard as handleDownloadFailure.
        if (position >= 0 && pro.getIndex() < contents.size() && pro.getContentId()
            .equals(contents.get(pro.getIndex()).getContentId())) {
            contents.set(pro.getIndex(), pro.getContent());
            adapter.notifyDataSetChanged();
            // While paused, the finished download is not played; pausePlayback only clears the
            // indicator.
            if (paused) {
                pausePlayback();
            } else {
                // Playback starts only when the finished row equals the adapter's downloading
                // position; pro.getIndex() then becomes playingPosition.
                if (position == adapter.getDownloadingPosition()) {
                    startPlayback(pro.getIndex(), pro.getContent());
                }
            }
        }
    }

    private void setReloadFlag(Boolean flag) {
        reloadRequested = flag;
    }

    private void reportEvent(MaterialsCutContent content) {
        EventMaterialInfo info = new EventMaterialInfo();
        // The timestamp, start time and end time are all read at almost the same moment.
        long nowStamp = System.currentTimeMillis();
        info.setTimeStamp(nowStamp);
        info.setStartTime(nowStamp);
        info.setColumnId(currentContent.getContentId());
        info.setActionType(2);
        info.setMaterialId(content.getContentId());
        info.setMaterialDuration(content.getMaterialDuration());
        info.setResultDetail("0");
        info.setEndTime(System.currentTimeMillis());
        info.setMaterialType("sound_effect");
        info.setInterfaceType("base");
        HianalyticsEventMaterial.postEvent(info, true);
    }

    private void showEmpty(String prompt) {
        // Shown only when the prompt is non-empty and no rows are loaded, so an empty later page
        // never hides rows already listed.
        if (!TextUtils.isEmpty(prompt) && contents.size() == 0) {
            errorText.setText(prompt);
            errorLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    private void setPausedState(Boolean flag) {
        // The flag is inverted: true clears paused and false sets it; either way, any current
        // preview is paused.
        paused = !flag;
        pausePlayback();
    }

    private void refreshProgress(DownloadProgress pro) {
        SmartLog.i(TAG, "progress:" + pro.getProgress());
        int position = pro.getPosition();
        // Events for a row whose content has changed, or for a negative position, are ignored.
        if (position < 0 || pro.getIndex() >= contents.size() || !pro.getContentId()
            .equals(contents.get(pro.getIndex()).getContentId())) {
            return;
        }
        RViewHolder holder = (RViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        // A row that is off screen has no holder, so this update is dropped.
        if (holder == null) {
            return;
        }
        ProgressBar progress = holder.itemView.findViewById(R.id.progress_bar);
        TextView progressText = holder.itemView.findViewById(R.id.progress_value_text);
        ProgressBar cycleProgress = holder.itemView.findViewById(R.id.progress_bar_cycle);
        // 0 shows the bar and text without setting a value; 100 hides both. Any other value, such
        // as 45, hides the spinner, sets the bar to 45 and shows "45%".
        if (pro.getProgress() == 0) {
            progress.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            return;
        }
        if (pro.getProgress() == 100) {
            progressText.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            return;
        }
        cycleProgress.setVisibility(View.GONE);
        progressText.setVisibility(View.VISIBLE);
        progress.setProgress(pro.getProgress());
        progressText.setText(pro.getProgress() + "%");
        progress.setVisibility(View.VISIBLE);
    }

    private void loadUrl(MaterialsDownLoadUrlResp data, MaterialsCutContent content, int position, int index) {
        // Stores the URL on the item, marks it downloading in the adapter, then asks the view
        // model to fetch it.
        content.setDownloadUrl(data.getDownloadUrl());
        adapter.addDownloadingContent(content);
        viewModel.downloadContent(position, index, content);
    }

    private void startPlayback(int position, MaterialsCutContent content) {
        // A different row resets the player and prepares the local file asynchronously, and
        // onPrepared starts it; a tap on the same row toggles instead.
        if (playingPosition != position) {
            String uri = content.getLocalPath();
            try {
                if (mediaPlayer != null) {
                    // Cleared before reset, so a toggle during preparation cannot call start on an
                    // unprepared player.
                    prepared = false;
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(uri);
                    mediaPlayer.prepareAsync();
                }
            } catch (RuntimeException e) {
                SmartLog.e(TAG, "prepare fail RuntimeException");
            } catch (Exception e) {
                SmartLog.w(TAG, "prepare fail Exception" + e.getMessage());
            }
            // Updated even when setDataSource throws, so a second tap on that row toggles instead
            // of retrying the load.
            playingPosition = position;
        } else {
            toggleItem(position);
        }
    }

    private void toggleItem(int position) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                updatePlayingIndicator(position, false);
            } else {
                // A tap during preparation does nothing; onPrepared starts the clip when it is
                // ready.
                if (!paused && prepared) {
                    mediaPlayer.start();
                    updatePlayingIndicator(position, true);
                }
            }
        }
    }

    private void updatePlayingIndicator(int position, boolean playing) {
        // Out-of-range or stopped gives -1, so no row shows as playing; for example, position 5
        // with 3 rows gives -1.
        if (position >= 0 && position < contents.size()) {
            adapter.setPlayingPosition(playing ? position : -1);
        } else {
            adapter.setPlayingPosition(-1);
        }
    }

    // Entry points for the click, scroll and adapter callbacks of this page.
    static void onRetryClick(SoundEffectItemFragment fragment, View view) {
        fragment.onRetry(view);
    }

    static void onItemListChanged(SoundEffectItemFragment fragment, List<MaterialsCutContent> page) {
        fragment.appendItems(page);
    }

    static void onErrorTextChanged(SoundEffectItemFragment fragment, String err) {
        fragment.showErrorState(err);
    }

    static void onLoadingChanged(SoundEffectItemFragment fragment, Boolean flag) {
        // onLoadingChanged and onLoadMoreChanged both set the same flag as onRefreshChanged, so
        // any of them can allow the next page request.
        fragment.setReloadFlag(flag);
    }

    static void onEmptyTextChanged(SoundEffectItemFragment fragment, String prompt) {
        fragment.showEmpty(prompt);
    }

    static void onRefreshChanged(SoundEffectItemFragment fragment, Boolean flag) {
        fragment.setReloadRequested(flag);
    }

    // the failed-download stream (the view model's items)
    static void onDownloadStart(SoundEffectItemFragment fragment, DownloadProgress pro) {
        fragment.handleDownloadFailure(pro);
    }

    static void onDownloadProgress(SoundEffectItemFragment fragment, DownloadProgress pro) {
        fragment.refreshProgress(pro);
    }

    static void onDownloadFinish(SoundEffectItemFragment fragment, DownloadProgress pro) {
        fragment.applyContentUpdate(pro);
    }

    static void onLoadMoreChanged(SoundEffectItemFragment fragment, Boolean flag) {
        fragment.setReloadFlag(flag);
    }

    static void loadNextPage(SoundEffectItemFragment fragment) {
        // Example: with the flag true and pageIndex 0, the flag goes false and page 1 is
        // requested; further scroll events do nothing until an observer sets the flag again.
        if (fragment.reloadRequested) {
            fragment.reloadRequested = false;
            fragment.pageIndex++;
            fragment.viewModel.loadContents(fragment.currentContent, fragment.pageIndex);
        }
    }

    static void playItem(SoundEffectItemFragment fragment, int position) {
        // Taps outside the current list, for example after updateContent emptied it, are ignored.
        if (position >= 0 && position < fragment.contents.size()) {
            fragment.startPlayback(position, fragment.contents.get(position));
        }
    }

    static void downloadItem(SoundEffectItemFragment fragment, int index, int position) {
        if (position >= 0 && position < fragment.contents.size()) {
            // The item is looked up by position, and both numbers are passed on to downloadContent
            // in the order they were received.
            MaterialsCutContent content = fragment.contents.get(position);
            fragment.adapter.addDownloadingContent(content);
            fragment.viewModel.downloadContent(index, position, content);
        }
    }
}
