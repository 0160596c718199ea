/*
 * Keeps lanes of assets as TrackSegment entries inside a LaneData and turns them on demand into a
 * flat list of TrackItem wrappers. Segments are added to the LaneData that getTrackInfo exposes,
 * and getTrackItems rebuilds the item list from it. That rebuild happens only in non-linear
 * editing mode, the only mode value this code assigns.
 */
package com.huawei.hms.audioeditor.ui.preview;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TimelineEvent {
    private static final int NONELINEAR_EDITING = 1;

    public CopyOnWriteArrayList<TrackItem> segments = new CopyOnWriteArrayList<>();
    private LaneData segmentGroups = new LaneData();

    private int mode = NONELINEAR_EDITING;

    public TimelineEvent(Context context) {
    }

    public static class TrackItem {
        public int type;
        public TrackSegment lane;

        public TrackItem(int type, TrackSegment lane) {
            this.type = type;
            this.lane = lane;
        }
    }

    public static class TrackSegment {
        public String laneId;
        public int laneIndex;
        public List<HAEAsset> assets = new ArrayList<>();
        public int position;

        public TrackSegment(int laneIndex, List<HAEAsset> assets, int position) {
            this.laneIndex = laneIndex;
            this.assets = assets;
            this.position = position;
        }
    }

    public static class LaneData {
        public CopyOnWriteArrayList<TrackSegment> segments = new CopyOnWriteArrayList<>();

        /**
         * Returns the live list for non-linear editing, so callers changing it change LaneData;
         * any other type gets a new empty list.
         */
        public List<TrackSegment> getSegments(int type) {
            if (type==NONELINEAR_EDITING) {
                return segments;
            }
            return new ArrayList<>();
        }
    }


    /**
     * Clears and refills the one shared list on each call, so a reference from an earlier call
     * sees the new contents. synchronized keeps two rebuilds from interleaving. Each item's type
     * is taken from the segment's position.
     */
    public synchronized CopyOnWriteArrayList<TrackItem> getTrackItems() {
        segments.clear();
        if (mode == NONELINEAR_EDITING) {
            List<TrackSegment> tmpSegments = segmentGroups.getSegments(NONELINEAR_EDITING);
            for (TrackSegment segment : tmpSegments) {
                segments.add(new TrackItem(segment.position, segment));
            }
        }
        return segments;
    }

    public int getMode() {
        return mode;
    }

    public LaneData getTrackInfo() {
        return segmentGroups;
    }

}
