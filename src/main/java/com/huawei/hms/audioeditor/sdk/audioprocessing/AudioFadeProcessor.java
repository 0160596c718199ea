/*
 * Scales the volume of a PCM frame by its timestamp, so audio ramps up from silence over the first
 * fadeInTimeMs after startTime and back down over the last fadeOutTimeMs before endTime. Each
 * frame goes to applyFade with its timestamp. applyFade works out a gain between 0 and 1 and hands
 * the bytes to an HAEAudioStreamEngine volume change; frames outside the ramps come back
 * unchanged. The setters may change the four timing values between calls, and release frees the
 * engine's volume-change resources.
 */
package com.huawei.hms.audioeditor.sdk.audioprocessing;

import com.huawei.hms.audioeditor.sdk.HAEAudioStreamEngine;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.math.BigDecimal;

public class AudioFadeProcessor {
    /**
     * The constructor appends the instance hash code, so log lines from several processors can be
     * told apart.
     */
    private String logTag = "AudioFade";

    private int fadeInTimeMs;

    private int fadeOutTimeMs;

    private long startTime;

    private long endTime;

    private HAEAudioStreamEngine volumeEngine;

    public AudioFadeProcessor(int fadeInTimeMs, int fadeOutTimeMs, int startTime, int endTime) {
        this.fadeInTimeMs = fadeInTimeMs;
        this.fadeOutTimeMs = fadeOutTimeMs;
        this.startTime = startTime;
        this.endTime = endTime;
        volumeEngine = new HAEAudioStreamEngine();
        logTag += hashCode();
    }

    public void release() {
        if (volumeEngine != null) {
            volumeEngine.releaseVolumeChange();
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setFadeOutTimeMs(int fadeOutTimeMs) {
        this.fadeOutTimeMs = fadeOutTimeMs;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFadeInTimeMs(int fadeInTimeMs) {
        this.fadeInTimeMs = fadeInTimeMs;
    }

    /**
     * Checks run in this order: null input gives null; zero-length fades give the input back
     * untouched, even when it is empty; otherwise an empty array gives null.
     */
    public byte[] applyFade(byte[] audioPackage, long timeStamp) {
        if (audioPackage == null) {
            SmartLog.d(logTag, "processFadeEffect audioPackage == null");
            return null;
        }
        if (fadeInTimeMs == 0 && fadeOutTimeMs == 0) {
            SmartLog.d(logTag, " processFadeEffect(), return original audioPackage");
            return audioPackage;
        }
        if (audioPackage.length == 0) {
            SmartLog.e(logTag, "processFadeEffect audioFrameObject == null");
            return null;
        }
        // Example: startTime 1000, endTime 5000, fadeIn 500 and fadeOut 1000 give a fade-in window
        // of 1000 to 1500 and a fade-out window of 4000 to 5000.
        long beginFadeInTime = startTime;
        long beginFadeOutTime = endTime - fadeOutTimeMs;
        long endFadeInTime = startTime + fadeInTimeMs;
        long endFadeOutTime = endTime;
        //前一部分淡入处理
        if (timeStamp < beginFadeInTime || timeStamp > endFadeOutTime) {
            SmartLog.e(logTag, "frameTimeMs  is out of mStartTime and mEndTime");
            return audioPackage;
        }
        float multiple;
        // The fade-in window is tested first, so where the two windows overlap the fade-in gain
        // wins.
        if (timeStamp >= beginFadeInTime && timeStamp <= endFadeInTime) {
            if (fadeInTimeMs == 0) {
                SmartLog.d(logTag, "mFadeInTimeMs == 0");
                return audioPackage;
            }
            String differenceTimeString = Long.toString(timeStamp - beginFadeInTime);
            BigDecimal differenceTimeBigDecimal = new BigDecimal(differenceTimeString);
            String fadeInTimeMsString = Long.toString(fadeInTimeMs);
            BigDecimal fadeInTimeMsBigDecimal = new BigDecimal(fadeInTimeMsString);
            // Gain is elapsed time over fade length, rounded half-up to four decimals. With the
            // example above, timestamp 1250 gives 250/500 = 0.5, and timestamp 1000 gives 0.
            multiple = differenceTimeBigDecimal.divide(fadeInTimeMsBigDecimal, 4, BigDecimal.ROUND_HALF_UP).floatValue();
            byte[] volumeCompute = volumeEngine.processVolumeChange(audioPackage, multiple);
            SmartLog.d(logTag, "frameTimeMs <= beginFadeInTime ,multiple is " + multiple);
            return volumeCompute;
        } else if (timeStamp < beginFadeOutTime || timeStamp >= endFadeOutTime) {
            SmartLog.d(logTag, "no need change volume");
            return audioPackage;
        }
        //后一部分淡出处理
        if (fadeOutTimeMs == 0) {
            SmartLog.d(logTag, "mFadeOutTimeMs == 0");
            return audioPackage;
        }
        String timeIntervalString = Long.toString(fadeOutTimeMs);
        BigDecimal timeIntervalBigDecimal = new BigDecimal(timeIntervalString);
        SmartLog.d(logTag, "timeIntervalBigDecimal is " + timeIntervalBigDecimal.intValue());
        long timeTemp = endTime - timeStamp;
        // Caps the remaining time at the fade length, so the gain stays at most 1.
        if (timeTemp > fadeOutTimeMs) {
            SmartLog.e(logTag, "timeTemp > mFadeOutTimeMs, frameTimeMs is " + timeStamp);
            timeTemp = fadeOutTimeMs;
        }
        String durationTimeString = Long.toString(timeTemp);
        BigDecimal durationTimeBigDecimal = new BigDecimal(durationTimeString);
        SmartLog.d(logTag, "mDurationTimeBigDecimal is " + durationTimeBigDecimal.intValue());
        // Gain is remaining time over fade length. With the example, timestamp 4500 gives 500/1000
        // = 0.5, falling toward 0 as endTime approaches.
        multiple = durationTimeBigDecimal.divide(timeIntervalBigDecimal, 4, BigDecimal.ROUND_HALF_UP).floatValue();
        byte[] volumeCompute = volumeEngine.processVolumeChange(audioPackage, multiple);
        SmartLog.d(logTag, "frameTimeMs > beginFadeInTime ,multiple is " + multiple);
        return volumeCompute;
    }

}
