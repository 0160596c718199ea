/*
 * Supplies an audio lane with no assets for new audio, reusing the first empty lane on the
 * timeline or else appending a new one, and records that lane's index in laneIndex. A single
 * shared instance is reached through getInstance. setTimeLine must be called first, because
 * without a timeline getOrCreateEmptyLane returns null.
 */
package com.huawei.hms.audioeditor.ui.preview;

import com.huawei.hms.audioeditor.sdk.HAETimeLine;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;

import java.util.List;

public class LaneProvider {
    private HAETimeLine t;
    /**
     * Stays at -1 until a lane has been handed out.
     */
    public int laneIndex = -1;

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, so every getInstance call returns this
         * same object.
         */
        private static LaneProvider h = new LaneProvider();

        public static LaneProvider getInstance() {
            return h;
        }
    }

    public void setTimeLine(HAETimeLine t) {
        this.t = t;
    }

    public HAEAudioLane getOrCreateEmptyLane() {
        if (t != null) {
            List<HAEAudioLane> allAudioLane = t.getAllAudioLane();
            for (HAEAudioLane lane : allAudioLane) {
                if (lane.getAssets().size() > 0) {
                    continue;
                }
                laneIndex = lane.getIndex();
                return lane;
            }
            // A lane appended while the timeline has a solo lane gets mute value 2; otherwise it
            // gets 0.
            HAEAudioLane lane = t.appendAudioLane();
            if (t.hasSoloLane()) {
                lane.setMute(2);
            } else {
                lane.setMute(0);
            }
            laneIndex = lane.getIndex();
            return lane;
        }
        return null;
    }

    public static LaneProvider getInstance(){
        return LaneProvider.SingletonHolder.getInstance();
    }
}
