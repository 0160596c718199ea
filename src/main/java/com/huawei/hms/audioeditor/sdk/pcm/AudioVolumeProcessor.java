/*
 * Scales the loudness of 16-bit PCM with PcmConverter. The factor is clamped to 0 to 2, and when
 * it is within 1e-6 of 1 the input array itself is returned. adjustVolume and stop both
 * synchronize on the instance, so stop cannot drop the converter in the middle of a scale. After
 * stop, adjustVolume returns its data unchanged.
 */
package com.huawei.hms.audioeditor.sdk.pcm;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;

/**
 * AudioVolumeProcessor.
 */
public class AudioVolumeProcessor extends AudioEngineBase {

    public boolean initialized;
    public PcmConverter converter = new PcmConverter();

    public AudioVolumeProcessor() {
        // DEFAULT_FLAG is false, so the processor starts out initialized.
        initialized = !BooleanConstants.DEFAULT_FLAG;
    }

    @Override
    public synchronized void stop() {
        super.stop();
        converter = null;
        initialized = BooleanConstants.DEFAULT_FLAG;
    }

    /**
     * adjust audio volume.
     *
     * @param pcmData pcmData
     * @param volume volume factor, clamped to [0, 2], 1 keeps the data unchanged
     * @return adjusted pcm data
     */
    public synchronized byte[] adjustVolume(byte[] pcmData, float volume) {
        if (pcmData == null) {
            SmartLog.e("AudioVolume", "pcmData == null");
            return null;
        }
        if (!initialized) {
            SmartLog.e("AudioVolume", "not initialized, pls init engine first!");
            return pcmData;
        }
        // Starts the timing event on the first call after each stop; later calls keep that first
        // start time.
        startStage(6);
        if (volume < 0.0f) {
            volume = 0.0f;
        }
        if (volume > 2.0f) {
            volume = 2.0f;
        }
        double deta = 1.0E-6;
        if (Math.abs(volume - 1) < deta) {
            SmartLog.d("AudioVolume", "no need to set Volume");
            return pcmData;
        }

        byte[] inBuf = pcmData.clone();

        // make sure use new clone array
        byte[] newData = new byte[inBuf.length];
        converter.scale(inBuf, inBuf.length, newData, 16, volume);
        return newData;
    }
}
