/*
 * Gives accessibility services virtual nodes for the wave track views inside a
 * TrackViewFrameLayout, using each view's lane index as its virtual view id. Hit testing, the
 * visible-node list and node lookup all walk the layout's children the same way. Sub tracks count
 * only while their main view is selected, meaning its highlight uuid equals its selected uuid.
 * onPopulateNodeForVirtualView then builds spoken text and bounds from the view's order, asset
 * name, duration and handle state. Layouts from a source other than the main line adapter leave
 * trackView null, so they expose no nodes.
 */
package com.huawei.hms.audioeditor.ui.preview;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseTrackView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseWaveTrackView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;

import java.util.List;
import java.util.Locale;

public class TrackAccessibility extends ExploreByTouchHelper {
    /**
     * Null unless the layout came from the main line adapter; the lookup methods check it before
     * touching children.
     */
    private TrackViewFrameLayout trackView;

    public TrackAccessibility(@NonNull TrackViewFrameLayout trackView) {
        super(trackView);
        if (trackView.getSource().equals(TrackViewFrameLayout.AdapterSource.FROM_MAIN_LINE_ADAPTER)) {
            this.trackView = trackView;
        }
    }

    /**
     * Returns the first child whose lane index equals id, checking each main view before its sub
     * tracks. Sub tracks are searched only under a selected main view, and the result is null when
     * trackView is null or nothing matches. Example: with main views at lanes 0 and 1, lane 0
     * selected and its sub tracks at 5 and 6, id 6 is found while scanning lane 0.
     */
    private BaseWaveTrackView findWaveViewById(int id) {
        if (null == trackView) {
            return null;
        }
        int childNum = trackView.getChildCount();
        BaseWaveTrackView mainView;
        for (int i = 0; i < childNum; i++) {
            View view = trackView.getChildAt(i);
            if (null == view || !(view instanceof BaseWaveTrackView)) {
                continue;
            }
            mainView = (BaseWaveTrackView) view;
            if (mainView.getLaneIndex() == id) {
                return mainView;
            }
            if (mainView.getHighlightUuid().equals(mainView.getSelectedUuid())) {
                for (int j = 0; j < mainView.getSubTracks().size(); j++) {
                    BaseWaveTrackView sub = (BaseWaveTrackView) mainView.getSubTracks().get(j);
                    if (sub.getLaneIndex() == id) {
                        return sub;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Scans children in order and returns the lane index of the first hit, or Integer.MIN_VALUE,
     * ExploreByTouchHelper's INVALID_ID, when nothing is hit. A null child ends the scan. For a
     * selected main view its sub tracks' handles are tested before its own rect, so a handle wins
     * over the view behind it.
     */
    @Override
    public int getVirtualViewAt(float x, float y) {
        BaseTrackView laneView = null;
        if (null != trackView) {
            int childNum = trackView.getChildCount();
            l:
            for (int i = 0; i < childNum; i++) {
                View view = trackView.getChildAt(i);
                if (null == view) {
                    break l;
                }
                if (!(view instanceof BaseWaveTrackView)) {
                    continue;
                }
                BaseWaveTrackView mainView = (BaseWaveTrackView) view;
                if (mainView.getHighlightUuid().equals(mainView.getSelectedUuid())) {
                    // the first sub track is hit on its left handle, the others on their right handle
                    for (int j = 0; j < mainView.getSubTracks().size(); j++) {
                        BaseWaveTrackView sub =
                            (BaseWaveTrackView) mainView.getSubTracks().get(j);
                        boolean isCheck = false;
                        if (j == 0) {
                            isCheck = sub.getLeftHandleRect().contains((int) (x), (int) (y));
                        } else {
                            isCheck = sub.getRightHandleRect().contains((int) x, (int) y);
                        }
                        if (isCheck) {
                            laneView = sub;
                            break l;
                        }
                    }
                }
                // An unselected main view is hit anywhere in its body rect; once selected, only
                // its center rect counts.
                Rect rect = mainView.getBodyRect();
                if (mainView.getHighlightUuid().equals(mainView.getSelectedUuid())) {
                    rect = mainView.getCenterRect();
                }
                if (rect.contains((int) x, (int) y)) {
                    laneView = mainView;
                    break l;
                }

            }
        }
        if (laneView == null) {
            return Integer.MIN_VALUE;
        }

        SmartLog.i("TrackViewFrameLayoutAccessibilityHelper",  "getVirtualViewAt : x = " + x + " , y = " + y + " viewId:" + laneView.getLaneIndex() + " mView: " + trackView );
        return laneView.getLaneIndex();
    }

    /**
     * Adds ids in child order, with a selected main view's sub track ids placed before its own id.
     * A null child stops the walk.
     */
    @Override
    public void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        if (null == trackView) {
            return;
        }
        int numChildren = trackView.getChildCount();
        for (int i = 0; i < numChildren; i++) {
            View view = trackView.getChildAt(i);
            if (null == view) {
                break;
            }
            if (view instanceof BaseWaveTrackView) {
                BaseWaveTrackView mainView = (BaseWaveTrackView) view;
                if (mainView.getHighlightUuid().equals(mainView.getSelectedUuid())) {
                    for (int j = 0; j < mainView.getSubTracks().size(); j++) {
                        BaseWaveTrackView sub =
                                (BaseWaveTrackView) mainView.getSubTracks().get(j);
                        virtualViewIds.add(sub.getLaneIndex());
                    }
                }
                virtualViewIds.add(mainView.getLaneIndex());
            }

        }
        SmartLog.i("TrackViewFrameLayoutAccessibilityHelper", "getVisibleVirtualViews : size = " + virtualViewIds.size());
    }

    @Override
    public void onPopulateNodeForVirtualView(int virtualViewId,
                                                @NonNull AccessibilityNodeInfoCompat node) {
        // Zero bounds and an empty description are set first, so a node whose id matches no view
        // still has both filled in, which ExploreByTouchHelper checks for.
        Rect bounds = new Rect(0, 0, 0, 0);
        node.setContentDescription("");
        node.setBoundsInParent(bounds);

        BaseTrackView selectView = findWaveViewById(virtualViewId);
        if (null == selectView) {
            return;
        }
        int order = selectView.getOrder();
        int mainOrder = selectView.getZOrder();
        // The duration comes from CommonUtils.divideFloatScaled on the source end and 1000f. Its
        // value cast to int picks the plural form, while the formatted value is what is spoken: a
        // result of 12.5 selects the form for 12 and reads 12.5.
        String zOderStr = trackView.getContext().getResources().getQuantityString(
                R.plurals.seconds_talkback,
                (int) CommonUtils.divideFloatScaled(selectView.getSourceEnd(), 1000f, 1),
                DigitalLocal.format(CommonUtils.divideFloatScaled(selectView.getSourceEnd(), 1000f, 1)));
        String name = "";
        if (selectView.getAsset() instanceof HAEAudioAsset) {
            name = ((HAEAudioAsset) selectView.getAsset()).getAudioName();
        }
        // The segment count is the number of children in the whole layout, not only the wave
        // views.
        String lengthStr = trackView.getContext().getResources().getQuantityString(R.plurals.num_segments_talkback, trackView.getChildCount(), DigitalLocal.format(trackView.getChildCount()));
        String clickSpecial = trackView.getContext().getResources().getString(R.string.accessibility_clickable_select);
        String doubleFinger = trackView.getContext().getResources().getString(R.string.control_double_finger);
        // A selected view uses its center rect and the selected-state text. Otherwise the body
        // rect is used with text that adds the click hint, the segment count and the two-finger
        // hint. Order and z-order are spoken one-based.
        if (selectView.getHighlightUuid().equals(selectView.getSelectedUuid())) {
            bounds = selectView.getCenterRect();
            node.setContentDescription(String.format(Locale.ROOT, trackView.getContext().getResources()
                            .getString(R.string.control_asset_choose), trackView.getContext().getResources().getString(R.string.view_selected),
                    DigitalLocal.format(order + 1), DigitalLocal.format(mainOrder + 1),
                    name, zOderStr, trackView.getContext().getResources().getString(R.string.control_single_touch_finger)));
        } else {
            bounds = selectView.getBodyRect();
            node.setContentDescription(String.format(trackView.getContext().getResources()
                            .getString(R.string.control_asset),
                    DigitalLocal.format(order + 1), DigitalLocal.format(mainOrder + 1),
                    name, zOderStr, clickSpecial, lengthStr, doubleFinger));
        }
        // The main track is the view whose lane index equals this view's z-order, falling back to
        // the view itself; its times feed the handle descriptions below.
        BaseTrackView mainTrack = findWaveViewById(selectView.getZOrder());
        if (null == mainTrack) {
            mainTrack = selectView;
        }
        // Without an audio asset the range runs from 0 to the main track's source end; with one,
        // the asset's own start and end times are used.
        long startTime = 0;
        long endTime = mainTrack.getSourceEnd();
        if (mainTrack.getAsset() instanceof HAEAudioAsset) {
            HAEAudioAsset selectedAudioAsset = (HAEAudioAsset) mainTrack.getAsset();
            startTime = selectedAudioAsset.getStartTime();
            endTime = selectedAudioAsset.getEndTime();
        } else {
            SmartLog.i("TrackViewFrameLayoutAccessibilityHelper", "parent has no asset");
        }
        // A handle state overrides both the bounds and the description chosen above. The start
        // handle uses the left handle rect and the start time, and the end handle uses the right
        // rect and the end time. DateTimeUtil splits each time into minute and second strings.
        if (selectView.isStartHandle()) {
            bounds = selectView.getLeftHandleRect();
            String startMinuteStr = trackView.getContext().getResources().getQuantityString(R.plurals.minutes_talkback, (int) DateTimeUtil.getLocalLongTimeMinutes(startTime), DateTimeUtil.getLocalTimeMinutes(startTime));
            String startSecondStr = trackView.getContext().getResources().getQuantityString(R.plurals.seconds_talkback, DateTimeUtil.milli2Secs(startTime), DateTimeUtil.getLocalTimeSeconds(startTime, true));
            node.setContentDescription(String.format(Locale.ROOT, trackView.getContext().getResources()
                            .getString(R.string.control_asset_bar_choose), DigitalLocal.format(order + 1), DigitalLocal.format(mainOrder + 1),
                    trackView.getContext().getResources().getString(R.string.control_asset_bar_front), startMinuteStr, startSecondStr, trackView.getContext().getResources().getString(R.string.control_single_touch_finger)));
        } else if (selectView.isEndHandle()) {
            bounds = selectView.getRightHandleRect();
            String endMinuteStr = trackView.getContext().getResources().getQuantityString(R.plurals.minutes_talkback, (int) DateTimeUtil.getLocalLongTimeMinutes(endTime), DateTimeUtil.getLocalTimeMinutes(endTime));
            String endSecondStr = trackView.getContext().getResources().getQuantityString(R.plurals.seconds_talkback, DateTimeUtil.milli2Secs(endTime), DateTimeUtil.getLocalTimeSeconds(endTime, true));
            node.setContentDescription(String.format(Locale.ROOT, trackView.getContext().getResources()
                            .getString(R.string.control_asset_bar_choose), DigitalLocal.format(order + 1), DigitalLocal.format(mainOrder + 1),
                    trackView.getContext().getResources().getString(R.string.control_asset_bar_back), endMinuteStr, endSecondStr, trackView.getContext().getResources().getString(R.string.control_single_touch_finger)));
        }
        SmartLog.d("TrackViewFrameLayoutAccessibilityHelper", bounds.toString() + " " + node.getContentDescription());

        // Bounds are set only after every branch has chosen them; clickable flags and click
        // actions are then cleared, so services offer no taps on these nodes.
        node.setBoundsInParent(bounds);
        node.setClickable(false);
        node.setLongClickable(false);
        node.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        node.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK);
    }

    /**
     * Returns true for every action without acting on it.
     */
    @Override
    public boolean onPerformActionForVirtualView(int virtualViewId, int action, @Nullable Bundle arguments) {
        return true;
    }
}
