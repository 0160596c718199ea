/*
 * Fluent playback settings object: each with method stores one int and returns the same instance
 * so calls chain, and the getters read the values back. toString renders all five values for logs
 * through LogBuilders.
 */
package com.huawei.hms.audioeditor.sdk.d;

public class PlayerSetting {
    /**
     * All five fields are plain ints that default to 0, and no with method validates its argument.
     */
    private int streamType;

    private int sampleRateInHz;

    private int channelConfig;

    private int audioFormat;

    private int playMode;

    public int getAudioFormat() {
        return audioFormat;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getSampleRateInHz() {
        return sampleRateInHz;
    }

    public int getStreamType() {
        return streamType;
    }

    @Override
    public String toString() {
        // The builder is seeded with the class label, so output reads like
        // PlayerSetting{streamType=3, sampleRateInHz=16000, ...}.
        final StringBuilder sb = LogBuilders.newBuilder("PlayerSetting{");
        sb.append("streamType=").append(streamType);
        sb.append(", sampleRateInHz=").append(sampleRateInHz);
        sb.append(", channelConfig=").append(channelConfig);
        sb.append(", audioFormat=").append(audioFormat);
        sb.append(", playMode=").append(playMode);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Mutates and returns this rather than a copy, so every holder of a shared instance sees the
     * change.
     */
    public PlayerSetting withAudioFormat(int audioFormat) {
        this.audioFormat = audioFormat;
        return this;
    }

    public PlayerSetting withChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
        return this;
    }

    public PlayerSetting withPlayMode(int playMode) {
        this.playMode = playMode;
        return this;
    }

    public PlayerSetting withSampleRateInHz(int sampleRateInHz) {
        this.sampleRateInHz = sampleRateInHz;
        return this;
    }

    public PlayerSetting withStreamType(int streamType) {
        this.streamType = streamType;
        return this;
    }
}
