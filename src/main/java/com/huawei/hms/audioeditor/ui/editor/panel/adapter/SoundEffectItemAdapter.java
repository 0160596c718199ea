/*
 * Adapter for a list of sound-effect materials that binds each row and turns row and icon clicks
 * into download or use requests. bindData sets each row's views from two adapter-wide indices,
 * downloadingPosition and playingPosition, and from the item's local path and status. It also
 * installs ItemClickListener instances, which come back through the static dispatch methods into
 * handleItemDownload or handleDownloadRequest. Those handlers check the listener, the network and
 * the downloadingContents map before marking the item as downloading and calling onDownloadStart.
 * The map is changed only through addDownloadingContent, removeDownloadingContent and
 * clearDownloadingContents, so whatever calls them decides which content ids block a repeat start.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.audioeditor.common.network.http.ability.util.network.NetworkStartup;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.ScreenUtil;
import com.huawei.hms.audioeditor.ui.common.utils.TimeUtils;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;
import com.huawei.hms.audioeditor.ui.common.widget.AudioColumnView;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SoundEffectItemAdapter
    extends com.huawei.hms.audioeditor.ui.common.adapter.comment.CommonAdapter<MaterialsCutContent> {
    private static final String TAG = "SoundEffectItemAdapter";

    /**
     * Keyed by content id. A key that is present stops both click handlers from calling
     * onDownloadStart again for that content. Putting the same id again replaces the entry, so
     * each id appears once.
     */
    private final Map<String, MaterialsCutContent> downloadingContents = new LinkedHashMap<>();

    /**
     * May be null. In that case both download handlers return without changing anything, and the
     * use button does nothing.
     */
    private ItemActionListener itemActionListener;

    /**
     * Compared with each row's index in bindData. The initial -1 matches no row as long as indices
     * are non-negative. Being volatile, a write from another thread is visible to the next bind.
     */
    private volatile int downloadingPosition = -1;

    private volatile int playingPosition = -1;

    public SoundEffectItemAdapter(Context context, List<MaterialsCutContent> entityList, int layoutId) {
        super(context, entityList, layoutId);
    }

    /**
     * This accessor and the others like it (hostContext, adapterContext, ownerContext,
     * accessContext, baseContext) all return the same inherited context field.
     */
    public static Context contextOf(SoundEffectItemAdapter adapter) {
        return adapter.context;
    }

    public static Context accessContext(SoundEffectItemAdapter adapter) {
        return adapter.context;
    }

    /**
     * Entry point for ItemClickListener kind 0. The view argument is passed along, but
     * handleItemDownload never reads it.
     */
    public static void dispatchDownloadCheck(int index, int position, View view, FrameLayout layout,
        ImageView downloadIcon, ProgressBar progressBar, MaterialsCutContent audio, RViewHolder holder,
        SoundEffectItemAdapter adapter) {
        adapter.handleItemDownload(audio, index, position, holder, layout, progressBar, downloadIcon, view);
    }

    /**
     * Entry point for ItemClickListener with any kind other than 0. This path skips the local-path
     * check.
     */
    public static void dispatchNetworkCheck(int index, int position, View view, FrameLayout layout,
        ImageView downloadIcon, ProgressBar progressBar, MaterialsCutContent audio, RViewHolder holder,
        SoundEffectItemAdapter adapter) {
        adapter.handleDownloadRequest(holder, audio, layout, progressBar, downloadIcon, index, position, view);
    }

    public static Context hostContext(SoundEffectItemAdapter adapter) {
        return adapter.context;
    }

    public static Context adapterContext(SoundEffectItemAdapter adapter) {
        return adapter.context;
    }

    public static Context ownerContext(SoundEffectItemAdapter adapter) {
        return adapter.context;
    }

    /**
     * Set the widget to be downloaded
     *
     * @param downloadingPosition The location of the widget to be downloaded
     */
    public void setDownloadingPosition(int downloadingPosition) {
        // Unlike setPlayingPosition, this does not call notifyDataSetChanged. The progress layout
        // only shows or hides when rows are next bound.
        this.downloadingPosition = downloadingPosition;
    }

    /**
     * Setting the position to be played
     *
     * @param playingPosition The position to be played
     */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
        // Rebinding every row lets the old playing row stop its wave and the new one start it in a
        // single pass.
        notifyDataSetChanged();
    }

    /**
     * Get the location of the widget to be downloaded
     *
     * @return downloadingPosition
     */
    public int getDownloadingPosition() {
        return downloadingPosition;
    }

    /**
     * Clears the data in which it is stored
     */
    public void clearDownloadingContents() {
        // After clearing, no content id blocks onDownloadStart any more.
        downloadingContents.clear();
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    @Override
    public void bindData(RViewHolder holder, MaterialsCutContent audio, int position, final int index) {
        ImageView imageView = holder.getView(R.id.music_icon);
        TextView mIdentificationTv = holder.getView(R.id.music_name_tv);
        TextView mDurationTv = holder.getView(R.id.local_duration_tv);
        AudioColumnView audioWaveView = holder.getView(R.id.audio_column_view);

        // The icon on the right side, which is displayed as a download icon
        final ImageView mDownloadIv = holder.getView(R.id.music_download_icon);
        ProgressBar progressBar = holder.itemView.findViewById(R.id.progress_bar);
        TextView progressValueTv = holder.itemView.findViewById(R.id.progress_value_text);
        final TextView mUseTv = holder.getView(R.id.music_use_tv);
        final FrameLayout mProgressLayout = holder.getView(R.id.music_download_progress_layout);
        // The name view gets the screen width minus 195dp converted to pixels. For example, if
        // dp2Px returns 585 on a screen 1080 pixels wide, the name is capped at 495 pixels.
        mIdentificationTv.setMaxWidth(ScreenUtil.getScreenWidth(context)
            - ScreenUtil.dp2Px(context, 195f));

        // The item is read from dataList by position, while the download and playing comparisons
        // below use index.
        MaterialsCutContent item = dataList.get(position);

        // The progress bar
        final int currentPosition = position;
        // This is only a first choice. The local-path and status blocks below can still change
        // this visibility.
        if (index == downloadingPosition) {
            mProgressLayout.setVisibility(View.VISIBLE);
        } else {
            mProgressLayout.setVisibility(View.GONE);
        }

        // Only the row whose index equals playingPosition shows the wave animation instead of the
        // icon. Checking isRunning first means a rebind does not restart a running wave or stop
        // one twice.
        if (index == playingPosition) {
            imageView.setVisibility(View.GONE);
            audioWaveView.setVisibility(View.VISIBLE);
            if (!audioWaveView.isRunning()) {
                audioWaveView.start();
            }
        } else {
            imageView.setVisibility(View.VISIBLE);
            if (audioWaveView.isRunning()) {
                audioWaveView.stop();
            }
            audioWaveView.setVisibility(View.GONE);
        }

        mIdentificationTv.setText(item.getContentName());
        try {
            // The duration is read as seconds in a string and converted to milliseconds, so "2.5"
            // becomes 2500. If parsing fails, only a log line is written and the duration view
            // keeps whatever text it already had.
            float fduration = Float.parseFloat(item.getMaterialDuration());
            long duration = (long) (fduration * 1000);
            String mStrTime = TimeUtils.formatDuration(context, duration);
            mDurationTv.setText(mStrTime);
        } catch (NumberFormatException e) {
            SmartLog.e(TAG, "mDurationTv NumberFormatException!");
        }

        // Whether to display localized download processes or icons
        // Status 0: not downloaded, 1: downloading, 2: downloaded
        if (!CommonUtils.isBlank(item.getLocalPath())) {
            mProgressLayout.setVisibility(View.GONE);
            mDownloadIv.setVisibility(View.GONE);
            mUseTv.setVisibility(View.VISIBLE);
            progressValueTv.setText("");
            item.setStatus(2);
        }

        if (item.getStatus() == 0) {
            mDownloadIv.setVisibility(View.VISIBLE);
            mProgressLayout.setVisibility(View.GONE);
            mUseTv.setVisibility(View.GONE);
            progressValueTv.setText("");
        }

        // The status 1 branch leaves progressValueTv unchanged, so progress text already shown
        // stays on screen.
        if (item.getStatus() == 1) {
            mDownloadIv.setVisibility(View.GONE);
            mProgressLayout.setVisibility(View.VISIBLE);
            mUseTv.setVisibility(View.GONE);
        }

        ConstraintLayout layout = holder.getView(R.id.sound_adapter_item);
        MaterialsCutContent finalItem = item;
        // A new delegate is made on every bind, so it always refers to this row's current item and
        // index.
        layout.setAccessibilityDelegate(new MaterialAccessibilityDelegate(
            SoundEffectItemAdapter.this, finalItem, layout, index));

        // Click to download the listener
        holder.itemView.setOnClickListener(new OnClickRepeatedListener(
            new ItemClickListener(this, item, index, position, holder, mProgressLayout, progressBar, mDownloadIv)));
        // The download-icon click becomes kind 1, which goes to handleDownloadRequest.
        mDownloadIv.setOnClickListener(new OnClickRepeatedListener(
            new ItemClickListener(this, holder, item, mProgressLayout, progressBar, mDownloadIv, index, position)));

        // The index and position passed here are the ones captured when the row was bound, not
        // read again when it is clicked.
        mUseTv.setOnClickListener(new OnClickRepeatedListener(view -> {
            if (this.itemActionListener != null) {
                this.itemActionListener.onItemClick(index, currentPosition);
            }
        }));
    }

    /**
     * Handle click events out of the DownLoadIcon
     */
    private void handleItemDownload(MaterialsCutContent audio, int index, int position,
        RViewHolder holder, FrameLayout layout, ProgressBar progressBar, ImageView downloadIcon, View view) {
        // The steps run in a fixed order. A non-blank local path reports onLocalFileMissing and
        // stops. No network shows a toast and stops. Only then does a content id missing from
        // downloadingContents switch the row to progress, set status 1 and call onDownloadStart.
        // This method never adds to the map itself.
        if (this.itemActionListener != null) {

            if (!CommonUtils.isBlank(audio.getLocalPath())) {
                this.itemActionListener.onLocalFileMissing(index, position);
                return;
            }

            if (!NetworkStartup.isNetworkConn()) {
                String netWorkErrorTip = holder.itemView.getResources()
                    .getString(R.string.text_to_audio_error_2);
                ToastHelper.makeText(holder.itemView.getContext(), netWorkErrorTip,
                    Toast.LENGTH_SHORT).show();
                return;
            }

            if (!downloadingContents.containsKey(audio.getContentId())) {
                layout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                downloadIcon.setVisibility(View.GONE);
                audio.setStatus(1);
                this.itemActionListener.onDownloadStart(index, position);
            }
        }
    }

    /**
     * Download icon click event processing
     */
    private void handleDownloadRequest(RViewHolder holder,
        MaterialsCutContent audio, FrameLayout layout,
        ProgressBar progressBar, ImageView downloadIcon, int index, int position,
        View view) {
        // This handler works like handleItemDownload but has no local-path check. Tapping the icon
        // on an item that already has a local path can therefore still start a download.
        if (this.itemActionListener != null) {
            if (!NetworkStartup.isNetworkConn()) {
                String netWorkErrorTip = holder.itemView.getResources()
                    .getString(R.string.text_to_audio_error_2);
                ToastHelper.makeText(holder.itemView.getContext(), netWorkErrorTip,
                    Toast.LENGTH_SHORT).show();
                return;
            }

            if (!downloadingContents.containsKey(audio.getContentId())) {
                layout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                downloadIcon.setVisibility(View.GONE);
                audio.setStatus(1);
                this.itemActionListener.onDownloadStart(index, position);
            }
        }
    }

    public void addDownloadingContent(MaterialsCutContent audio) {
        // The key is the content id, so the map holds at most one entry per id.
        downloadingContents.put(audio.getContentId(), audio);
    }

    public void removeDownloadingContent(String contentId) {
        downloadingContents.remove(contentId);
    }

    public static Context baseContext(SoundEffectItemAdapter adapter) {
        return adapter.context;
    }

    /**
     * Every callback gets the row's index and its adapter position, both captured at bind time.
     */
    public interface ItemActionListener {
        void onItemClick(int index, int position);

        void onLocalFileMissing(int index, int position);

        void onDownloadStart(int index, int position);
    }
}
