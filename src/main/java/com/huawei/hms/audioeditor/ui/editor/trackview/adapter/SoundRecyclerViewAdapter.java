/*
 * Builds the lane headers of the sound track list, one RecyclerView row per timeline track item,
 * where mode 2 rows with assets carry a small inflated header with mute and solo buttons.
 * onBindViewHolder reads the lane's mute value from the view model's timeline. It then either
 * restyles the header already in the row or inflates a new one through createLaneHead, so both
 * paths must apply the same backgrounds, icons and accessibility text for mute values 1, 3 and
 * anything else. Rows whose lane has no assets are emptied. Button clicks go to
 * SoundPrimaryClickListener and SoundSecondaryClickListener with this adapter and the position.
 * The static helpers getEditor, getActivity and notifyLaneSelected expose the adapter's private
 * state to such callers.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.NormalLineView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackRangeListener;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.TimelineEvent;

import java.util.List;

/**
 * Adapter
 *
 */
public class SoundRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * A strong reference, used for resources, drawables and layout inflation throughout.
     */
    private final Activity activity;

    /**
     * TrackData
     */
    private TimelineEvent trackData;
    /**
     * May be null; notifyLaneSelected checks it before reporting.
     */
    private TrackRangeListener trackRangeListener;

    /**
     * Supplies the timeline whose audio lanes hold the mute values, and is passed to every row
     * view.
     */
    private EditPreviewViewModel viewModel;
    /**
     * Constructor
     *
     * @param activity activity
     * @param density density (not used)
     * @param trackData track data
     * @param hvePreviewViewModel preview view model
     */
    public SoundRecyclerViewAdapter(Activity activity, double density, TimelineEvent trackData,
                                    EditPreviewViewModel hvePreviewViewModel) {
        // The density argument is dropped, and trackData is kept by reference so later changes to
        // it show on the next bind.
        this.activity = activity;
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
        // Same id rule as the main line adapter: the lane id's hashCode when present, otherwise
        // the position.
        if (trackData.getTrackItems().get(position).lane == null || trackData.getTrackItems().get(position).lane.laneId == null) {
            return position;
        }
        return trackData.getTrackItems().get(position).lane.laneId.hashCode();
    }

    /**
     * onBindViewHolder
     *
     * @param holder holder
     * @param position position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns this adapter's ViewHolder, so the cast holds.
        ViewHolder myHolder = (ViewHolder) holder;
        try {
            TimelineEvent.TrackItem itemEvent = trackData.getTrackItems().get(position);
            if (myHolder.itemView instanceof TrackViewFrameLayout) {
                TrackViewFrameLayout frameLayout = (TrackViewFrameLayout) myHolder.itemView;
                // The selected index is updated on every bind, but unlike the main line adapter, a
                // lane change does not clear the children here.
                frameLayout.setSelectedIndex(itemEvent.lane.laneIndex);

                // The lane is looked up by lane index, not adapter position; a null result skips
                // all header work below.
                HAEAudioLane audioLane = viewModel.getTimeLine().getAudioLane(itemEvent.lane.laneIndex);

                List<HAEAsset> laneInfoData = itemEvent.lane.assets;
                // A null or empty asset list removes any header, so a lane without assets shows no
                // mute or solo controls.
                if (laneInfoData == null || laneInfoData.size() <= 0) {
                    if (frameLayout.getChildCount() > 0) {
                        frameLayout.removeAllViews();
                    }
                } else {
                    // Only mode 2 rows with a timeline lane get a header.
                    if (frameLayout.getMode() == 2 && audioLane != null) {
                        // A recycled row already has its header as child 0, so it is restyled in
                        // place instead of inflating another.
                        if (frameLayout.getChildCount() > 0) {
                            LinearLayout child = (LinearLayout) frameLayout.getChildAt(0);
                            ImageView mImgSolo = child.findViewById(R.id.img_solo);
                            ImageView mImgMute = child.findViewById(R.id.img_mute);
                            LinearLayout mMute = child.findViewById(R.id.audio_sound_mute);
                            LinearLayout mSolo = child.findViewById(R.id.audio_sound_solo);
                            // The listeners are replaced on every bind so they carry the current
                            // position rather than the one the header was created with.
                            mMute.setOnClickListener(new OnClickRepeatedListener(new SoundPrimaryClickListener(this, position)));
                            mSolo.setOnClickListener(new OnClickRepeatedListener(new SoundSecondaryClickListener(this, position)));
                            // Value 1 highlights mute with the left background and pairs the mute
                            // description with control_close. Value 3 highlights solo with the
                            // right background and pairs the solo description with control_close.
                            // Any other value highlights neither, and both descriptions use
                            // control_open.
                            if (audioLane.getMute() == 1) {
                                // 在左
                                // On the left
                                child.findViewById(R.id.audio_sound_mute).setBackground(
                                        activity.getResources().getDrawable(R.drawable.lane_head_left_bg));
                                child.findViewById(R.id.audio_sound_solo).setBackground(null);
                                mImgSolo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound));
                                // Mute value 1 shows the plain solo icon with the mute-off icon,
                                // the same drawables createLaneHead uses for 1.
                                mImgMute.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound_off));
                                // Accessibility descriptions
                                mMute.setContentDescription(
                                        String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                                                DigitalLocal.format(position + 1),activity.getResources().getString(R.string.control_mute_state),
                                                activity.getResources().getString(R.string.control_close)));
                                // The string resource takes the 1-based position (position 0 shows
                                // as 1), a state label and the open or close word; String.format
                                // here uses the default locale.
                                mSolo.setContentDescription(
                                        String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                                                DigitalLocal.format(position + 1),activity.getResources().getString(R.string.control_solo_state),
                                                activity.getResources().getString(R.string.control_open)));
                            } else if (audioLane.getMute() == 3) {
                                // 在右
                                // On the right
                                child.findViewById(R.id.audio_sound_mute).setBackground(null);
                                child.findViewById(R.id.audio_sound_solo).setBackground(
                                        activity.getResources().getDrawable(R.drawable.lane_head_right_bg));
                                // Mute value 3 uses the alternate solo icon and the black mute-off
                                // icon, matching createLaneHead's branch for 3.
                                mImgSolo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound1));
                                mImgMute.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound_off_black));
                                // Accessibility descriptions
                                mMute.setContentDescription(
                                        String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                                                DigitalLocal.format(position + 1),activity.getResources().getString(R.string.control_mute_state),
                                                activity.getResources().getString(R.string.control_open)));
                                mSolo.setContentDescription(
                                        String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                                                DigitalLocal.format(position + 1),activity.getResources().getString(R.string.control_solo_state),
                                                activity.getResources().getString(R.string.control_close)));
                            } else {
                                // 两者都不在左右
                                child.findViewById(R.id.audio_sound_mute).setBackground(null);
                                child.findViewById(R.id.audio_sound_solo).setBackground(null);
                                // Any other mute value, such as 0 or 2, gets the plain solo icon
                                // and the black mute-off icon, as in createLaneHead's last branch.
                                mImgSolo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound));
                                mImgMute.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound_off_black));
                                // Accessibility descriptions
                                mMute.setContentDescription(
                                        String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                                                DigitalLocal.format(position + 1),activity.getResources().getString(R.string.control_mute_state),
                                                activity.getResources().getString(R.string.control_open)));
                                mSolo.setContentDescription(
                                        String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                                                DigitalLocal.format(position + 1),activity.getResources().getString(R.string.control_solo_state),
                                                activity.getResources().getString(R.string.control_open)));
                            }
                        } else {
                            // No header yet: one styled for the current mute value is inflated and
                            // added as child 0, where later binds look for it.
                            frameLayout.addView(createLaneHead(audioLane.getMute(),position));
                        }
                    }
                }
            }
        }  catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            // Out-of-range positions are logged and skipped
            SmartLog.d("MainLineRecyclerViewAdapter", indexOutOfBoundsException.getMessage());
        }
    }

    /**
     * getItemCount
     *
     * @return count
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
     * @return view type
     */
    @Override
    public int getItemViewType(int position) {
        // Same mapping as the main line adapter: item type 1 gives view type 2, item type 6 gives
        // 6, and anything else gives -1.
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
     * @param parent parent
     * @param viewType view type
     * @return {@link RecyclerView.ViewHolder}
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = new NormalLineView(activity,viewModel);
                break;
            case 6:
                // Type 6 rows pass 0 as the last argument; the default branch passes the view type
                // itself and 1.
                view = new TrackViewFrameLayout(activity,TrackViewFrameLayout.AdapterSource.FROM_SOUND_ADAPTER,6,viewModel, 0);
                break;
            default:
                view = new TrackViewFrameLayout(activity,TrackViewFrameLayout.AdapterSource.FROM_SOUND_ADAPTER,viewType,viewModel, 1);
                break;
        }
        // The position argument 0 only affects description text if the new row view already
        // contains the mute and solo ids, since the constructor skips any that are missing.
        return new ViewHolder(view,0);
    }

    /**
     * laneIndex is an adapter position into the track items, while the listener receives that
     * item's lane.laneIndex. For example, position 2 whose lane has laneIndex 5 and one asset
     * calls onRangeChanged(mode, 5). Nothing is sent without a listener, for -1, or for a lane
     * with no assets; any other out-of-range position throws IndexOutOfBoundsException, since
     * nothing here catches it.
     */
    public static void notifyLaneSelected(SoundRecyclerViewAdapter adapter, int mode, int laneIndex) {
        if (adapter.trackRangeListener != null && laneIndex != -1) {
            TimelineEvent.TrackItem trackItem = adapter.trackData.getTrackItems().get(laneIndex);
            if (trackItem.lane.assets != null && trackItem.lane.assets.size() > 0) {
                adapter.trackRangeListener.onRangeChanged(mode, trackItem.lane.laneIndex);
            }
        }
    }


    /**
     * ViewHolder
     *
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // 静音
        // mute
        private final LinearLayout mMute;

        // 独奏
        // solo
        private final LinearLayout mSolo;
        /**
         * The icon inside the mute button; null when the item view lacks that id.
         */
        private final ImageView mImgMute;
        /**
         * The icon inside the solo button; null when the item view lacks that id.
         */
        private final ImageView mImgSolo;

        /**
         * ViewHolder
         *
         * @param itemView item view
         * @param position lane position
         */
        public ViewHolder(@NonNull View itemView, int position) {
            super(itemView);
            // The row itself is marked not important for accessibility, while the mute and solo
            // buttons carry their own descriptions.
            itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            // findViewById returns null for ids missing from the item view, which the null checks
            // below allow for.
            mMute = itemView.findViewById(R.id.audio_sound_mute);
            mSolo = itemView.findViewById(R.id.audio_sound_solo);
            mImgMute = itemView.findViewById(R.id.img_mute);
            mImgSolo = itemView.findViewById(R.id.img_solo);
            // The default descriptions use control_open for both buttons, the same text as the
            // unhighlighted state.
            if (mMute != null) {
                mMute.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                        DigitalLocal.format(position + 1),activity.getResources().getString(R.string.control_mute_state),
                        activity.getResources().getString(R.string.control_open)));
            }
            if (mSolo != null) {
                mSolo.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                        DigitalLocal.format(position + 1),activity.getResources().getString(R.string.control_solo_state),
                        activity.getResources().getString(R.string.control_open)));
            }
        }
    }

    /**
     * Inflates lane_head_view without attaching it to a parent and sizes it to 48 by 20 dp. It
     * then styles the header for the mute value and wires the mute, solo and long-click listeners.
     * The ViewHolder built here only gives typed access to the header's children and is never
     * returned to the RecyclerView.
     */
    private LinearLayout createLaneHead(int mute, int position) {
        LinearLayout laneHeadView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.lane_head_view, null, false);
        int width = CommonUtils.dpToPx(48.0F);
        int height = CommonUtils.dpToPx(20.0F);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        // Only the top margin is converted from dp; the other three sides are 1 raw pixel.
        lp.setMargins(1, CommonUtils.dpToPx(14.0F), 1, 1);
        laneHeadView.setLayoutParams(lp);

        // The fields below are used without null checks, so the inflated layout must contain all
        // four ids.
        ViewHolder holder = new ViewHolder(laneHeadView,position);
        // These are the same three cases as the restyling in onBindViewHolder, so a change to one
        // must be mirrored in the other.
        if (mute == 1) {
            holder.mMute.setBackground(activity.getResources().getDrawable(R.drawable.lane_head_left_bg));
            holder.mSolo.setBackground(null);
            holder.mMute.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                    DigitalLocal.format(position + 1),activity.getResources().getString(R.string.control_mute_state),
                    activity.getResources().getString(R.string.control_close)));
            holder.mSolo.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                    DigitalLocal.format(position + 1),activity.getResources().getString(R.string.control_solo_state),
                    activity.getResources().getString(R.string.control_open)));
            holder.mImgSolo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound));
            holder.mImgMute.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound_off));
        } else if (mute == 3) {
            holder.mMute.setBackground(null);
            holder.mSolo.setBackground(activity.getResources().getDrawable(R.drawable.lane_head_right_bg));
            holder.mMute.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                    DigitalLocal.format(position + 1),activity.getResources().getString(R.string.control_mute_state),
                    activity.getResources().getString(R.string.control_open)));
            holder.mSolo.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                    DigitalLocal.format(position + 1),activity.getResources().getString(R.string.control_solo_state),
                    activity.getResources().getString(R.string.control_close)));
            holder.mImgSolo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound1));
            // 切换静音图标颜色
            holder.mImgMute.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound_off_black));
        } else {
            // 都不选在左或者右
            holder.mMute.setBackground(null);
            holder.mSolo.setBackground(null);
            holder.mMute.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                    DigitalLocal.format(position + 1),activity.getResources().getString(R.string.control_mute_state),
                    activity.getResources().getString(R.string.control_open)));
            holder.mSolo.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                    DigitalLocal.format(position + 1),activity.getResources().getString(R.string.control_solo_state),
                    activity.getResources().getString(R.string.control_open)));
            holder.mImgSolo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound));
            holder.mImgMute.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound_off_black));
        }
        // Mute and solo clicks go through OnClickRepeatedListener and carry the lane position,
        // which each later bind sets again.
        holder.mMute.setOnClickListener(new OnClickRepeatedListener(new SoundPrimaryClickListener(this,position)));
        holder.mSolo.setOnClickListener(new OnClickRepeatedListener(new SoundSecondaryClickListener(this, position)));
        // The long-click listener is set only here, at creation, and not again on rebind.
        holder.itemView.setOnLongClickListener(new SoundLongClickListener(this));
        // The caller adds the returned header to the row as its first child.
        return laneHeadView;
    }

    /**
     * Replaces any earlier listener; null makes notifyLaneSelected report nothing.
     */
    public void setListener(TrackRangeListener rangeListener) {
        this.trackRangeListener = rangeListener;
    }

    /**
     * A static accessor that returns the adapter's private view model.
     */
    public static EditPreviewViewModel getEditor(SoundRecyclerViewAdapter recyclerViewAdapter) {
        return recyclerViewAdapter.viewModel;
    }

    /**
     * A static accessor that returns the activity the adapter was built with.
     */
    public static Activity getActivity(SoundRecyclerViewAdapter recyclerViewAdapter) {
        return recyclerViewAdapter.activity;
    }

}
