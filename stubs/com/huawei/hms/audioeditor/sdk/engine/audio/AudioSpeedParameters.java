// Stand-in for the audio-editor SDK's speed/pitch parameter bean com.huawei.hms.audioeditor.sdk.engine.audio.AudioSpeedParameters (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.engine.audio;

public class AudioSpeedParameters {
    private final double speed;
    private final double tempo;
    private final double pitch;
    private final int sampleRate;
    private final int channel;
    private final int bitDepth;

    public AudioSpeedParameters(double speed, double tempo, double pitch, int sampleRate, int channel, int bitDepth) {
        this.speed = speed;
        this.tempo = tempo;
        this.pitch = pitch;
        this.sampleRate = sampleRate;
        this.channel = channel;
        this.bitDepth = bitDepth;
    }

    public double getSpeed() {
        return speed;
    }

    public double getTempo() {
        return tempo;
    }

    public double getPitch() {
        return pitch;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannel() {
        return channel;
    }

    public int getBitDepth() {
        return bitDepth;
    }
}
