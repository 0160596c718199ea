/*
 * Applies noise reduction to PCM buffers the caller pushes in, built on NoiseReductionBase with
 * the constructor flag false. Every public entry point (processing, format setup, readiness check
 * and release) synchronizes on one lock, so release cannot free the voice object or the decode
 * engine while another thread is in the middle of processing. The constructor clears formatSet, so
 * the format has to be set before buffers can be processed.
 */
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.engine.audio.AudioDecodeEngine;
import com.huawei.hms.audioeditor.sdk.engine.audio.VqeVoice;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventNoiseReductionInfo;
import com.huawei.hms.audioeditor.sdk.noisereduction.NoiseReductionBase;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class HAENoiseReductionStream extends NoiseReductionBase {
    /**
     * Guards every public entry point of this class; code that extends it should take the same
     * lock.
     */
    public final Object lock = new Object();

    /**
     * Cleared by release in decode mode; nothing else in this class sets or reads it.
     */
    public boolean decoderReady;

    public HAENoiseReductionStream() {
        super(false);
        formatSet = false;
        this.eventId = "NoiseReduction";
        this.eventInfo = new EventNoiseReductionInfo();
    }

    @KeepOriginal
    public byte[] applyPcmData(byte[] input) {
        synchronized (lock) {
            return processPcm(input);
        }
    }

    @Override
    @KeepOriginal
    public int setAudioFormat(int inSampleRate, int outSampleRate, int channelCount) {
        synchronized (lock) {
            return super.setAudioFormat(inSampleRate, outSampleRate, channelCount);
        }
    }

    @KeepOriginal
    public boolean isLegal() {
        synchronized (lock) {
            return isVqeReady();
        }
    }

    @Override
    @KeepOriginal
    public void release() {
        synchronized (lock) {
            // The analytics event is reported at most once per session: firstPacket is set back to
            // true right after reporting, so a second release skips this step.
            if (!firstPacket) {
                reportEvent(decodeMode);
                firstPacket = true;
            }
            // The field is read into a local before the null check, then set to null after a() is
            // called, so a later release finds nothing left to free.
            VqeVoice currentVoice = this.voice;
            if (null != currentVoice) {
                currentVoice.a();
                this.voice = null;
            }
            SmartLog.d("NoiseReductionBase", "release()");
            // Reset the decoding state only when running in decode mode
            if (decodeMode) {
                // In decode mode, release also clears the cancel flag and finishes the decode
                // engine, leaving the object ready for a new decode run.
                cancelled = false;
                AudioDecodeEngine engine = this.decodeEngine;
                if (engine != null) {
                    engine.done();
                    this.decodeEngine = null;
                }
                decoderReady = false;
            }
        }
    }
}
