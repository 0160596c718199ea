/*
 * Shows one RecyclerView row per timeline track item, where each lane row is a
 * TrackViewFrameLayout holding one WaveTrackView child per audio asset of that lane.
 * getItemViewType maps the item type to a view type (1 to 2, 6 to 6, anything else to -1), and
 * onCreateViewHolder builds the row view for that type. onBindViewHolder then compares the row's
 * child count with the lane's asset count. Mode 2 rows only add, drop or rebind the views that
 * changed, while mode 6 rows have every wave view replaced on each bind. New wave views get start
 * and end handle sub-views from addVirtualViews when DeviceUtils.a returns true for the activity.
 * A row click either reports a range change to the listener or clears the selected asset in the
 * shared view model.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DeviceUtils;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseWaveTrackView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.NormalLineView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.NormalTrackView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackRangeListener;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.TimelineEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * MainLineRecyclerViewAdapter
 *
 */
public class MainLineRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * TrackData
     */
    public TimelineEvent trackData;

    /**
     * Held weakly, so the adapter alone does not keep the activity alive; addMissingViews, the
     * mode 6 bind loop and addVirtualViews skip their work when get() returns null.
     */
    private WeakReference<Activity> activityRef;

    /**
     * May stay null, in which case clicks on NormalTrackView rows report nothing.
     */
    private TrackRangeListener trackRangeListener;

    /**
     * Shared with every view the adapter creates and used by row clicks to clear the selected
     * asset uuid.
     */
    private EditPreviewViewModel viewModel;

    /**
     * Constructor
     *
     * @param activity activity
     * @param density density (not used)
     * @param trackData TrackData
     * @param hvePreviewViewModel preview view model
     */
    public MainLineRecyclerViewAdapter(Activity activity, double density, TimelineEvent trackData, EditPreviewViewModel hvePreviewViewModel) {
        this.activityRef = new WeakReference<>(activity);
        // Kept by reference, so item count and bindings follow whatever this timeline event holds
        // when the RecyclerView next asks.
        this.trackData = trackData;
        this.viewModel = hvePreviewViewModel;
    }

    /**
     * getItemId
     *
     * @param position position
     * @return id
     */
    @Override
    public long getItemId(int position) {
        // The stable id is the lane id's hashCode when the item has a lane with an id, and
        // otherwise the position itself; for example, an item without a lane at position 3 gets id
        // 3.
        if (trackData.getTrackItems().get(position).lane == null || trackData.getTrackItems().get(position).lane.laneId == null) {
            return position;
        }
        return trackData.getTrackItems().get(position).lane.laneId.hashCode();
    }

    /**
     * onBindViewHolder
     *
     * @param viewHolder viewHolder
     * @param position position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns a MainViewHolder for every view type.
        MainViewHolder myViewHolder = (MainViewHolder) viewHolder;
        // get(position) here and the index-based asset lookups in the helpers can throw
        // IndexOutOfBoundsException, which the catch below absorbs for the whole bind.
        try {
            TimelineEvent.TrackItem itemEvent = trackData.getTrackItems().get(position);
            // NormalLineView rows only receive the track info and item type; the lane
            // reconciliation below is for frame layouts.
            if (myViewHolder.itemView instanceof NormalLineView) {
                ((NormalLineView)myViewHolder.itemView).setLaneData(trackData.getTrackInfo(), itemEvent.type);
            }

            if (myViewHolder.itemView instanceof TrackViewFrameLayout) {
                TrackViewFrameLayout trackViewFrameLayout = (TrackViewFrameLayout) myViewHolder.itemView;
                // getSelectedIndex holds the lane index this recycled view was last bound to, so a
                // different lane means the old children belong elsewhere and reconciliation must
                // start from an empty layout.
                if (trackViewFrameLayout.getSelectedIndex() != itemEvent.lane.laneIndex) {
                    // Non-selected lane, empty view
                    trackViewFrameLayout.removeAllViews();
                }
                // Recorded so the next bind of this view can tell whether it still shows the same
                // lane.
                trackViewFrameLayout.setSelectedIndex(itemEvent.lane.laneIndex);
                List<HAEAsset> laneInfoData = itemEvent.lane.assets;

                // The branch follows the layout's mode rather than the item type; modes other than
                // 2 and 6 leave the children untouched.
                switch (trackViewFrameLayout.getMode()) {
                    case 2:
                        // For example, 3 children and 2 assets drop one stale view and rebind the
                        // rest, 2 and 2 only rebind in order, and 1 child with 2 assets adds the
                        // missing view.
                        if (trackViewFrameLayout.getChildCount() > laneInfoData.size()) {
                            removeStaleView(trackViewFrameLayout, laneInfoData, position);
                        } else if (trackViewFrameLayout.getChildCount() == laneInfoData.size()) {
                            rebindViews(trackViewFrameLayout, laneInfoData);
                        } else {
                            addMissingViews(trackViewFrameLayout, laneInfoData, position);
                        }

                        break;
                    // Mode 6 first evens out the children like mode 2 (without adding), then the
                    // loop below replaces every wave view regardless.
                    case 6:
                        if (trackViewFrameLayout.getChildCount() > laneInfoData.size()) {
                            removeStaleView(trackViewFrameLayout, laneInfoData, position);
                        } else if (trackViewFrameLayout.getChildCount() == laneInfoData.size()) {
                            rebindViews(trackViewFrameLayout, laneInfoData);
                        }

                        // Replace each wave view of the lane with a new one
                        for (int zOrder = 0; zOrder < laneInfoData.size(); zOrder++) {
                            HAEAsset laneInfo = laneInfoData.get(zOrder);
                            // Removing child zOrder and inserting the new view at the same index
                            // keeps the other children in place, so every old child is replaced in
                            // turn.
                            trackViewFrameLayout.removeView(trackViewFrameLayout.getChildAt(zOrder));
                            // If the activity is gone, the old child is still removed but nothing
                            // is inserted, so the lane loses that view.
                            Activity activity = activityRef.get();
                            if (activity != null) {
                                WaveTrackView waveTrackView = new WaveTrackView(activity, viewModel);
                                waveTrackView.setHighlightUuid(laneInfo.getUuid());
                                waveTrackView.setWaveAsset((HAEAudioAsset) laneInfo);
                                // order is the adapter position of the lane row, and zOrder is the
                                // asset's index inside the lane.
                                waveTrackView.setOrder(position);
                                waveTrackView.setZOrder(zOrder);
                                // add VirtualView
                                addVirtualViews(waveTrackView, zOrder, position);
                                // Inserting at zOrder keeps child i paired with asset i, which
                                // rebindViews relies on.
                                trackViewFrameLayout.addView(waveTrackView, zOrder);
                            }
                        }
                        break;
                    default:
                        break;
                }

            }
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            // Out-of-range positions are logged and skipped
            SmartLog.d("MainLineRecyclerViewAdapter", indexOutOfBoundsException.getMessage());
        }
    }

    /**
     * Add new view
     *
     * @param trackViewFrameLayout lane layout
     * @param laneInfoData assets of the lane
     * @param position adapter position
     */
    private void addMissingViews(TrackViewFrameLayout trackViewFrameLayout, List<HAEAsset> laneInfoData, int position) {
        // Delete invalid views first
        for (int i = 0; i < trackViewFrameLayout.getChildCount(); i++) {
            // Children are matched to assets by the hashCode of the child's asset; any child whose
            // asset matches no lane asset is removed in this pass.
            WaveTrackView subView = (WaveTrackView) trackViewFrameLayout.getChildAt(i);
            boolean invalid = true;
            for (int j = 0; j < laneInfoData.size(); j++) {
                HAEAsset laneInfo = laneInfoData.get(j);
                if (subView.getAsset().hashCode() == laneInfo.hashCode()) {
                    invalid = false;
                }
            }
            if (invalid) {
                trackViewFrameLayout.removeView(trackViewFrameLayout.getChildAt(i));
            }
        }

        //Add view
        for (int j = 0; j < laneInfoData.size(); j++) {
            // Second pass: each asset with no matching child gets a new WaveTrackView whose zOrder
            // is the asset's index j.
            HAEAsset laneInfo = laneInfoData.get(j);
            boolean needAdd = true;
            for (int i = 0; i < trackViewFrameLayout.getChildCount(); i++) {
                WaveTrackView subView = (WaveTrackView) trackViewFrameLayout.getChildAt(i);
                if (subView.getAsset().hashCode() == laneInfo.hashCode()) {
                    needAdd = false;
                }
            }
            if (needAdd) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    WaveTrackView waveTrackView = new WaveTrackView(activity, viewModel);
                    waveTrackView.setHighlightUuid(laneInfo.getUuid());
                    waveTrackView.setWaveAsset((HAEAudioAsset) laneInfo);
                    waveTrackView.setOrder(position);
                    waveTrackView.setZOrder(j);
                    // add VirtualView
                    addVirtualViews(waveTrackView, j, position);
                    // Appended after the existing children, so the child's place can differ from
                    // its zOrder; for example, assets [A, B, C] with children [A, C] put B third
                    // while its zOrder is 1.
                    trackViewFrameLayout.addView(waveTrackView);
                }
            }
        }
    }

    /**
     * Unlike addMissingViews, children are matched by highlight uuid here. index is set to i and
     * reset to -1 on any uuid match, so the loop stops at the first child whose uuid matches no
     * asset.
     */
    private void removeStaleView(TrackViewFrameLayout trackViewFrameLayout, List<HAEAsset> laneInfoData, int position) {
        // Index of the first child whose uuid matches no asset
        int index = -1;
        for (int i = 0; i < trackViewFrameLayout.getChildCount(); i++) {
            WaveTrackView subView = (WaveTrackView) trackViewFrameLayout.getChildAt(i);
            index = i;
            for (HAEAsset laneInfo : laneInfoData) {
                if (subView.getHighlightUuid().equals(laneInfo.getUuid())) {
                    index = -1;
                    break;
                }
            }
            if (index >= 0) {
                break;
            }

        }
        // Only the one child found is removed per call.
        trackViewFrameLayout.removeView(trackViewFrameLayout.getChildAt(index));
        // The remaining children are rewritten by position, so after the removal child i shows
        // asset i.
        if (laneInfoData.size() > 0 && trackViewFrameLayout.getChildCount() > 0) {
            rebindViews(trackViewFrameLayout, laneInfoData);
        }
    }

    /**
     * Pairs child i with list element i by position. The list must hold HAEAudioAsset items and
     * have at least as many entries as there are children, or get(i) throws
     * IndexOutOfBoundsException, which onBindViewHolder catches.
     */
    private void rebindViews(TrackViewFrameLayout trackViewFrameLayout, List viewHolder) {
        for (int i = 0; i < trackViewFrameLayout.getChildCount(); i++) {
            HAEAudioAsset laneInfo = (HAEAudioAsset) viewHolder.get(i);
            WaveTrackView child = (WaveTrackView) trackViewFrameLayout.getChildAt(i);
            child.setHighlightUuid(laneInfo.getUuid());
            child.setWaveAsset(laneInfo);
            child.resetAndResize();
        }
    }

    /**
     * Create a virtual view for dragging
     *
     * @param waveTrackView {@link WaveTrackView} View that needs dragging
     * @param zOrder zOrder
     * @param order order
     */
    private void addVirtualViews(WaveTrackView waveTrackView, int zOrder, int order) {
        // The activity is needed for the resource strings and for the handle views, so nothing is
        // attached without it.
        Activity activity = activityRef.get();
        if (activity == null) {
            SmartLog.w("MainLineRecyclerViewAdapter", "addVirtualView activity null return!");
            return;
        }
        // The content description and handle sub-views below are only set when DeviceUtils.a
        // returns true; otherwise the view gets no sub-tracks.
        if (DeviceUtils.a(activity)) {
            // Lane index, order and zOrder are set again here so the description and handles below
            // use these values.
            waveTrackView.setLaneIndex(zOrder);
            waveTrackView.setOrder(order);
            waveTrackView.setZOrder(zOrder);

            // The source end is divided by 1000 and scaled to one decimal place before locale
            // formatting, so 12345 becomes about 12.3.
            String targetEnd = DigitalLocal.format(CommonUtils.divideFloatScaled(waveTrackView.getSourceEnd(), 1000f, 1));

            // Positions in the description are 1-based: adapter position 0 and zOrder 2 appear as
            // 1 and 3. The first format argument is an empty string.
            String main = String.format(Locale.ROOT,
                    activity.getResources().getString(R.string.control_asset_choose),
                    "", DigitalLocal.format(order + 1), DigitalLocal.format(zOrder + 1),
                    activity.getResources().getString(R.string.control_asset_bar_front), targetEnd,
                    activity.getResources().getString(R.string.control_single_touch_finger));
            waveTrackView.setContentDescription(main);

            List<BaseWaveTrackView> virtualViewList = new ArrayList<>();
            // Add the corresponding small handle
            WaveTrackView sonStartView = new WaveTrackView(activity, viewModel);
            sonStartView.setLeftHandleRect(waveTrackView.getLeftHandleRect());
            sonStartView.setLaneIndex(waveTrackView.getSortKey());
            sonStartView.setZOrder(zOrder);
            sonStartView.setOrder(order);
            sonStartView.setStartHandle(true);
            sonStartView.setEndHandle(false);
            virtualViewList.add(sonStartView);

            // The end handle copies the right handle rect and takes getLaneKey instead.
            WaveTrackView sonEndView = new WaveTrackView(activity, viewModel);
            sonEndView.setRightHandleRect(waveTrackView.getRightHandleRect());
            sonEndView.setLaneIndex(waveTrackView.getLaneKey());
            sonEndView.setZOrder(zOrder);
            sonEndView.setOrder(order);
            sonEndView.setStartHandle(false);
            sonEndView.setEndHandle(true);
            virtualViewList.add(sonEndView);

            // Both handles become the parent's sub-tracks, with the start handle first.
            waveTrackView.setSubTracks(virtualViewList);
        }
    }

    /**
     * setListener
     *
     * @param trackRangeListener listener
     */
    public void setListener(TrackRangeListener trackRangeListener) {
        // Replaces any earlier listener; passing null turns off range reports.
        this.trackRangeListener = trackRangeListener;
    }

    /**
     * getItemCount
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        // One row per track item of the current timeline event.
        return trackData.getTrackItems().size();
    }

    /**
     * getItemViewType
     *
     * @param position position
     * @return int
     */
    @Override
    public int getItemViewType(int position) {
        // Any item type other than 1 or 6 yields -1, which onCreateViewHolder handles in its
        // default branch.
        switch (trackData.getTrackItems().get(position).type) {
            case 1: return 2;
            case 6:return 6;
            default:break;
        }

        return -1;
    }

    /**
     * onCreateViewHolder
     *
     * @param parent ViewGroup
     * @param viewType viewType
     * @return {@link RecyclerView.ViewHolder}
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 6 rows are built with a last argument of 0. Every type other than 1 and 6 gets a
        // frame layout built with its own view type and a last argument of 1.
        View view;
        switch (viewType) {
            case 1:
                view = new NormalLineView(activityRef.get(), viewModel);
                break;
            case 6:
                view = new TrackViewFrameLayout(activityRef.get(), TrackViewFrameLayout.AdapterSource.FROM_MAIN_LINE_ADAPTER, 6, viewModel, 0);
                break;
            default:
                view = new TrackViewFrameLayout(activityRef.get(), TrackViewFrameLayout.AdapterSource.FROM_MAIN_LINE_ADAPTER, viewType, viewModel, 1);

                break;
        }

        // Every row is wrapped in a MainViewHolder, which onBindViewHolder's cast depends on.
        return new MainViewHolder(view);
    }

    /**
     * MainViewHolder
     *
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {

        /**
         * MainViewHolder
         *
         * @param view view
         */
        public MainViewHolder(@NonNull View view) {
            super(view);

            // The lambda captures the row view at creation; handleItemClick receives both it and
            // the clicked view, but only the first is inspected.
            view.setOnClickListener(new OnClickRepeatedListener(view1-> {

                handleItemClick(view,view1);
            }));
        }

        private void handleItemClick(View view,View view1) {
            // getAdapterPosition is read at click time, so it reflects moves since binding. Clicks
            // on rows that are not NormalTrackView clear the selected asset by setting an empty
            // uuid.
            if (view instanceof NormalTrackView) {
                if (trackRangeListener != null) {
                    trackRangeListener.onRangeChanged(((NormalTrackView) view).getState(), getAdapterPosition());
                }
            } else {
                viewModel.setSelectedAssetUuid("");
            }
        }
    }
}
