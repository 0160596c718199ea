// Stand-in for the audio-editor SDK's audio clip on a lane (part of its editor engine, a plain stand-in here)
// com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset (the SDK can't be had): keeps the clip's file, place, trims,
// volume, speed and fades, which the editor's export renders through ffmpeg.
package com.huawei.hms.audioeditor.sdk.asset;

import com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HAEAudioAsset extends HAEAsset {
    private String audioName;
    private float volume = 1.0f;
    private float speed = 1.0f;
    private float pitch = 1.0f;
    private int fadeInTimeMs;
    private int fadeOutTimeMs;
    private boolean muteState;
    private int sampleRate;
    private int channelCount;
    private int bitDepth = 16;

    public HAEAudioAsset(String path, long startTime) {
        super(path);
        List<Map<String, String>> probe = FFmpegTool.probe(path);
        Map<String, String> stream = FFmpegTool.audioStream(probe);
        sampleRate = (int) FFmpegTool.number(stream, "sample_rate", 44100);
        channelCount = (int) FFmpegTool.number(stream, "channels", 2);
        originLength = FFmpegTool.durationUs(probe) / 1000;
        this.startTime = startTime;
        this.endTime = startTime + originLength;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getPitch() {
        return pitch;
    }

    public int getFadeInTimeMs() {
        return fadeInTimeMs;
    }

    public int getFadeOutTimeMs() {
        return fadeOutTimeMs;
    }

    public void setFade(int fadeInTimeMs, int fadeOutTimeMs) {
        this.fadeInTimeMs = fadeInTimeMs;
        this.fadeOutTimeMs = fadeOutTimeMs;
    }

    public boolean getMuteState() {
        return muteState;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public boolean isReduceNoise() {
        return false;
    }

    public boolean isSpaceRender() {
        return false;
    }

    public List<Float> getFootPrintList() {
        return new ArrayList<>();
    }

    // ffmpeg filter for this clip: trim, speed, volume, fades, then its place on the timeline
    public String filter(int input) {
        StringBuilder sb = new StringBuilder("[").append(input).append(":a]");
        sb.append("atrim=start=").append(trimIn / 1000d).append(":duration=")
            .append((getDuration() * speed) / 1000d).append(",asetpts=PTS-STARTPTS");
        if (speed != 1.0f) {
            sb.append(",atempo=").append(speed);
        }
        sb.append(",volume=").append(volume);
        if (fadeInTimeMs > 0) {
            sb.append(",afade=t=in:st=0:d=").append(fadeInTimeMs / 1000d);
        }
        if (fadeOutTimeMs > 0) {
            sb.append(",afade=t=out:st=").append(Math.max(0, getDuration() - fadeOutTimeMs) / 1000d)
                .append(":d=").append(fadeOutTimeMs / 1000d);
        }
        sb.append(",adelay=").append(startTime).append(":all=1");
        sb.append("[a").append(input).append("]");
        return sb.toString();
    }
}
