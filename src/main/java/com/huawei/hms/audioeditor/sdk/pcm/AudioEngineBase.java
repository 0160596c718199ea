/*
 * Records one timed analytics event per processing run. startStage stores the start time and a
 * stage name for a numbered stage. stop posts the event with the start and end times through
 * HianalyticsEventAudioStreamEngine. The ready flag pairs the two calls: repeated startStage calls
 * before stop keep the first start time and name, and a stop with no startStage before it posts
 * nothing.
 */
package com.huawei.hms.audioeditor.sdk.pcm;

import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventAudioStreamEngine;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioStreamEngineInfo;

/**
 * AudioEngineBase.
 */
public class AudioEngineBase {
    /**
     * start time.
     */
    public long startTime;

    public EventAudioStreamEngineInfo eventInfo = new EventAudioStreamEngineInfo();

    public String stageName = null;

    /**
     * True between runs; startStage clears it and stop sets it again.
     */
    public boolean ready = true;

    public void startStage(int stage) {
        if (ready) {
            startTime = System.currentTimeMillis();
            switch (stage) {
                case 1:
                    stageName = "AudioAdjustment";
                    break;
                case 2:
                    stageName = "PitchShift";
                    break;
                case 3:
                    stageName = "SoundGround";
                    break;
                case 4:
                    stageName = "SpaceRender";
                    break;
                case 5:
                    stageName = "VoiceMorph";
                    break;
                case 6:
                    stageName = "AudioVolume";
                    break;
                case 7:
                    stageName = "AudioMix";
                    break;
                case 8:
                    stageName = "AudioPlay";
                    break;
                case 9:
                    stageName = "VariableSpeed";
                    break;
                // Any stage number outside 1 to 9 leaves the event type null.
                default:
                    stageName = null;
                    break;
            }
            eventInfo.setType(stageName);
            ready = false;
        }
    }

    public void stop() {
        if (!ready) {
            long endTime = System.currentTimeMillis();
            eventInfo.setStartTime(startTime);
            eventInfo.setEndTime(endTime);
            HianalyticsEventAudioStreamEngine.postEvent(eventInfo, stageName, "stream");
            // Re-arms startStage, so the next call begins a new timed event.
            ready = true;
        }
    }
}
