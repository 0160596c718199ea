/*
 * Shifts the pitch of interleaved little-endian 16-bit PCM by passing samples through an
 * UnsupportedAlgorithmException instance, which holds the input buffer, the write position and the
 * processed output. The constructor configures that engine, and adjust must come after it. Each
 * adjust call returns at most as many frames as it received and leaves any surplus in the engine
 * for later calls. After stop clears the engine, adjust returns its input unchanged.
 */
package com.huawei.hms.audioeditor.sdk.pcm;

import com.huawei.hms.audioeditor.sdk.engine.audio.AudioSpeedParameters;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.Arrays;

/**
 * AudioAdjustmentProcessor.
 * Pitch adjustment of 16-bit PCM data.
 */
public class AudioAdjustmentProcessor extends AudioEngineBase {

    /**
     * Set by the constructor and cleared by stop; while it is false, adjust returns its input
     * array as is.
     */
    public boolean initialized;

    public final UnsupportedAlgorithmException engine;

    /**
     * Held by stop while it clears the engine and resets the flag.
     */
    public final Object lock = new Object();

    public AudioAdjustmentProcessor(AudioSpeedParameters params) {
        engine = new UnsupportedAlgorithmException(params.getSampleRate(), params.getChannel());

        engine.pitchSemiTones = (float) params.getPitch();
        initialized = true;
    }

    @Override
    public void stop() {
        super.stop();

        synchronized (lock) {
            if (engine != null) {
                engine.clear();
            }

            initialized = BooleanConstants.DEFAULT_FLAG;
        }
    }

    /**
     * adjust for pitch.
     *
     * @param pcmData pcmData
     * @return adjusted byte[]
     */
    public byte[] adjust(byte[] pcmData) {
        if (pcmData == null) {
            SmartLog.e("AudioAdjustment", "pcmData == null");
            return null;
        }
        if (!initialized) {
            SmartLog.e("AudioAdjustment", "not initialized, pls init engine first!");
            return pcmData;
        }
        byte[] out = new byte[pcmData.length];
        int pcmDataLen = pcmData.length;
        // Counts whole frames at two bytes per sample per channel; for example, 4096 bytes of
        // stereo gives 1024 frames.
        int frameCount = pcmDataLen / (engine.channelCount * 2);
        engine.flush(frameCount);
        // New samples go after the frames the engine already holds, starting at index pos times
        // channelCount.
        int pcmBufferLen = engine.pos * engine.channelCount;

        // The condition i + 1 < length stops before a lone trailing byte. Each sample is read low
        // byte first, then high byte.
        for (int i = 0; i + 1 < pcmDataLen; i += 2, pcmBufferLen++) {
            int loBit = pcmData[i] & 0xFF;
            int hiBit = pcmData[i + 1] & 0xFF;
            short audioSample = (short) ((hiBit << 8) | loBit);
            engine.s16Buffer[pcmBufferLen] = audioSample;
        }
        engine.pos += frameCount;
        engine.update();

        // take as many processed frames as were given in, keep the rest for the next call
        int outFrames = pcmData.length / (engine.channelCount * 2);
        int availableFrames = engine.outputFrameCount;
        int outBytes = 0;
        if (availableFrames != 0 && outFrames != 0) {
            int remainingFrames;
            // Example: with 1024 frames in and 1500 available, 1024 are returned and 476 are
            // shifted to the front of outputBuffer. With only 800 available, all 800 are returned
            // and, for stereo, the result is trimmed to 3200 bytes.
            if (availableFrames > outFrames) {
                remainingFrames = availableFrames - outFrames;
            } else {
                outFrames = availableFrames;
                remainingFrames = 0;
            }
            for (int i = 0; i < engine.channelCount * outFrames; i++) {
                short sample = engine.outputBuffer[i];
                out[i * 2] = (byte) (sample & 0xFF);
                out[i * 2 + 1] = (byte) (sample >> 8);
            }
            engine.moveFrames(engine.outputBuffer, 0, engine.outputBuffer, outFrames, remainingFrames);
            engine.outputFrameCount = remainingFrames;
            outBytes = outFrames * 2 * engine.channelCount;
        }
        if (outBytes > pcmData.length) {
            SmartLog.e("AudioAdjustment", "bytesReceived > sizeOutBuffer");
        }

        return Arrays.copyOf(out, outBytes);
    }
}
