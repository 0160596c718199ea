package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.pcm.PcmPlayer;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * HEA audio player
 *
 */
@KeepOriginal
public class HAEAudioPlayer {
    /**
     * internal rendering audio player
     */
    public PcmPlayer pcmPlayer = null;

    /**
     * Audio rendering duration
     */
    public int frameTimes;

    /**
     * Audio Play Constructor
     *
     * @param times frame duration passed to the player
     */
    public HAEAudioPlayer(int times) {
        // Stored for later; it only takes effect when setPlayConfig builds the PcmPlayer.
        frameTimes = times;
    }

    /**
     * Audio player preparation: sampling depth, number of channels, and sampling rate
     *
     * @param depth sampling depth. 8:8bit 16:16 bit 32:32bit
     * @param channel 1：single track 2：dual track
     * @param sampleRate 16000 ，44100， 48000
     * @return The value can be 0/1001/1002/1003.
     * 1.0 is returned upon success.
     * 2.1001 is returned if the sampling depth does not comply with the standard.
     * 3.1002 is a error channel.
     * 4.1003 is a error sample rate.
     */
    public int setPlayConfig(int depth, int channel, int sampleRate) {
        // Checks run in order depth, channel, rate, so with several bad values only the first
        // error code is returned.
        if (depth != 8 && depth != 16 && depth != 32) {
            return 1001;
        }
        if (channel != 1 && channel != 2) {
            return 1002;
        }
        if (sampleRate != 16000 && sampleRate != 44100 && sampleRate != 48000) {
            return 1003;
        }

        // Each successful call builds a new PcmPlayer without stopping the previous one.
        pcmPlayer = new PcmPlayer(channel, sampleRate, depth, frameTimes);
        return 0;
    }

    /**
     * Audio player preparation, failure to prepare or exceptions may occur during the initialization of the audio player
     *
     * @return the result of the call start() in PcmPlayer, false if the player is not configured
     */
    public boolean prepare() {
        // Returns false before setPlayConfig has succeeded, since there is no player to start.
        return pcmPlayer != null && pcmPlayer.start();
    }

    /**
     * Playing audio data
     *
     * @param pcm Currently, only PCM data is supported.
     */
    public void playPcmData(byte[] pcm) {
        // Data is dropped silently while the player is unconfigured.
        if (pcmPlayer != null) {
            pcmPlayer.enqueue(pcm);
        }
    }

    /**
     * Flush buffered data
     *
     * @param authentication true is flush buffered data. false is no flush.
     */
    public void setSeek(boolean authentication) {
        if (pcmPlayer != null) {
            // Only sets a flag on the player; the flush itself happens wherever the player reads
            // flushRequested.
            pcmPlayer.flushRequested = authentication;
        }
    }

    /**
     * Suspend audio playback
     */
    public void pause() {
        if (pcmPlayer != null) {
            // There is no resume method here; pausing only sets the player's flag.
            pcmPlayer.paused = true;
        }
    }

    /**
     * Release resources for audio playing
     */
    public void release() {
        // The player reference is kept after stop, so prepare would call start on the stopped
        // player.
        if (pcmPlayer != null) {
            pcmPlayer.stop();
        }
    }
}
