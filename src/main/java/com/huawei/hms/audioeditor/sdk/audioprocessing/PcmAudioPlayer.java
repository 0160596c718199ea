/*
 * Plays raw PCM buffers through an HAEAudioPlayer configured from the sample rate, channel count
 * and Android PCM encoding given at construction. prepare must succeed before playPcm is used;
 * pause, setSeek and release pass straight to the player.
 */
package com.huawei.hms.audioeditor.sdk.audioprocessing;

import android.media.AudioFormat;

import com.huawei.hms.audioeditor.sdk.HAEAudioPlayer;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class PcmAudioPlayer {

    private int sampleRate;

    private int channelCount;

    private int encodingPcm;

    private HAEAudioPlayer player;

    public PcmAudioPlayer(int sampleRate, int channelCount, int encodingPcm) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encodingPcm = encodingPcm;
        SmartLog.d("AudioPlayer", "mSampleRate " + this.sampleRate + " mChannelCount" + this.channelCount
                + " mEncodingPcm " + this.encodingPcm);
        player = new HAEAudioPlayer(40);
    }


    public void playPcm(byte[] audioPackage) {
        SmartLog.d("AudioPlayer", "call playPcmData");
        // A null buffer is logged and dropped rather than passed to the player.
        if (audioPackage == null) {
            SmartLog.e("AudioPlayer", "playPcmData audioPackage == null");
            return;
        }
        player.playPcmData(audioPackage);
    }


    public void setLooping(boolean loop) {
    }


    public boolean prepare() {
        int bitDepth;
        // Maps the AudioFormat encoding to a bit depth: 8-bit gives 8, 16-bit gives 16, float
        // gives 32, and any other encoding falls back to 16.
        switch (encodingPcm) {
            case AudioFormat.ENCODING_PCM_8BIT:
                bitDepth = 8;
                break;
            case AudioFormat.ENCODING_PCM_16BIT:
                bitDepth = 16;
                break;
            case AudioFormat.ENCODING_PCM_FLOAT:
                bitDepth = 32;
                break;
            default:
                bitDepth = 16;
                break;
        }
        // A non-zero result from setPlayConfig, or a failed player prepare, makes prepare return
        // false.
        if (player.setPlayConfig(bitDepth, channelCount, sampleRate) != 0) {
            return false;
        }
        if (!player.prepare()) {
            return false;
        }
        return true;
    }


    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void setSeek(boolean isSeek) {
        if (player != null) {
            player.setSeek(isSeek);
        }
    }


    public void release() {
        if (player != null) {
            player.release();
        }
    }
}
