/*
 * Shows every audio asset as a wave track inside one TrackViewFrameLayout, the only item the
 * adapter ever reports. setAssets replaces the asset list and triggers a rebind; onBindViewHolder
 * then reconciles the layout's WaveMasterTrackView children with the list by uuid instead of
 * rebuilding them. It removes children whose highlight uuid matches no asset, inserts a view for
 * each asset that has no child yet, and finally pushes asset, order and z order into every child
 * up to the asset count. Each child of the layout is cast to WaveMasterTrackView, so any other
 * child type would throw ClassCastException during binding.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveMasterTrackView;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WaveTrackRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Held weakly so the adapter does not keep the Activity alive; it is read again each time a
     * view is created.
     */
    private WeakReference<Activity> activityRef;

    private final WeakReference<EditPreviewViewModel> fragmentRef;

    /**
     * Resolved once from fragmentRef at construction and passed to every TrackViewFrameLayout and
     * WaveMasterTrackView this adapter creates.
     */
    private final EditPreviewViewModel fragment;

    /**
     * Copy-on-write, so the for-each loop below iterates a snapshot even if setAssets runs during
     * a bind.
     */
    private CopyOnWriteArrayList<HAEAudioAsset> assets = new CopyOnWriteArrayList<>();

    public WaveTrackRecyclerViewAdapter(Activity activity, EditPreviewViewModel viewModel) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(viewModel);
        fragment = fragmentRef.get();
    }

    public void setAssets(List<HAEAudioAsset> assets) {
        // Clearing first makes the new list a full replacement; an empty input leaves no assets,
        // and the next bind then removes every child view.
        this.assets.clear();
        this.assets.addAll(assets);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrackViewFrameLayout ll = (TrackViewFrameLayout) holder.itemView;
        List<Integer> addIndexs = null;
        List<Integer> removeIndexs = null;
        // Collects indices of assets with no child showing their uuid; null assets are skipped and
        // stay absent from the result.
        if (this.assets.size() > 0) {
            addIndexs = new ArrayList<>();
            for (int i = 0; i < this.assets.size(); i++) {
                HAEAsset bean = this.assets.get(i);
                if (bean == null) {
                    continue;
                }
                boolean contain = false;
                for (int j = 0; j < ll.getChildCount(); j++) {
                    WaveMasterTrackView waveMasterTrackView = (WaveMasterTrackView) ll.getChildAt(j);
                    if (bean.getUuid().equals(waveMasterTrackView.getHighlightUuid())) {
                        contain = true;
                        break;
                    }
                }
                // -1 marks an asset that already has a view; only unmatched indices are added.
                int index = contain ? -1 : i;
                if (index >= 0) {
                    if (!addIndexs.contains(index)) {
                        addIndexs.add(index);
                    }
                }
            }
        }

        // Collects child indices whose highlight uuid matches no asset. For assets A,B and
        // children B,X this gives removeIndexs [1] and, from the step above, addIndexs [0].
        if (ll.getChildCount() > 0) {
            removeIndexs = new ArrayList<>();
            for (int i = 0; i < ll.getChildCount(); i++) {
                boolean contain = false;
                WaveMasterTrackView waveMasterTrackView = (WaveMasterTrackView) ll.getChildAt(i);
                for (HAEAudioAsset bean : this.assets) {
                    if (bean == null) {
                        continue;
                    }
                    if (bean.getUuid().equals(waveMasterTrackView.getHighlightUuid())) {
                        contain = true;
                        break;
                    }
                }
                int index = contain ? -1 : i;
                if (index >= 0) {
                    if (!removeIndexs.contains(index)) {
                        removeIndexs.add(index);
                    }
                }
            }
        }

        if (removeIndexs != null && removeIndexs.size() > 0) {
            // Runs from the last child down so removing a view does not shift the indices of
            // children still to be checked.
            for (int i = ll.getChildCount() - 1; i >= 0; i--) {
                if (removeIndexs.contains(i)) {
                    ll.removeView(ll.getChildAt(i));
                }
            }
        }

        if (addIndexs != null && addIndexs.size() > 0) {
            for (int i = 0; i < this.assets.size(); i++) {
                if (addIndexs.contains(i)) {
                    HAEAudioAsset haeAudioAsset = this.assets.get(i);
                    if (haeAudioAsset == null) {
                        continue;
                    }
                    // If the Activity has been collected, that asset gets no view in this bind.
                    Activity activity = activityRef.get();
                    if (activity == null) {
                        continue;
                    }
                    WaveMasterTrackView waveMasterTrackView =
                        new WaveMasterTrackView(activity, fragment, Color.parseColor("#ff8981F7"), Color.parseColor("#8981F7"));
                    waveMasterTrackView.setHighlightUuid(haeAudioAsset.getUuid());
                    waveMasterTrackView.setWaveAsset(haeAudioAsset);
                    waveMasterTrackView.setListener(new WaveTrackViewCallback(this));
                    // Inserts at the asset's list index, capped at the child count, so after removals
                    // the child order follows the asset order; for example assets A,B,C with child C
                    // only end as A,B,C.
                    ll.addView(waveMasterTrackView, Math.min(i, ll.getChildCount()));
                }
            }
        }

        // Child i receives asset i, its order set to the adapter position and its z order to i;
        // children beyond the asset count are left as they are, and null assets leave their child
        // unchanged.
        for (int i = 0; i < ll.getChildCount(); i++) {
            if (i < this.assets.size()) {
                HAEAudioAsset bean = this.assets.get(i);
                if (bean == null) {
                    continue;
                }
                WaveMasterTrackView waveMasterTrackView = (WaveMasterTrackView) ll.getChildAt(i);
                waveMasterTrackView.setHighlightUuid(bean.getUuid());
                waveMasterTrackView.setWaveAsset(bean);
                waveMasterTrackView.setOrder(position);
                waveMasterTrackView.setZOrder(i);
                waveMasterTrackView.resetAndResize();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // activityRef.get() is passed without a null check, and -1 is passed as given to the
        // layout.
        TrackViewFrameLayout tMainFl = new TrackViewFrameLayout(activityRef.get(), fragment, -1, TrackViewFrameLayout.AdapterSource.FROM_WAVE_TRACK_ADAPTER);
        return new MainViewHolder(tMainFl);
    }

    @Override
    public int getItemCount() {
        // The whole track area is one row; all wave tracks live inside that single
        // TrackViewFrameLayout.
        return 1;
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
