/*
 * Plays PCM through an Android AudioTrack in streaming mode. Callers enqueue byte arrays; a player
 * thread started by start waits on a shared monitor until data arrives. It then drains the queue,
 * cuts each array into pieces no longer than writeBufferSize, and hands them to a single-thread
 * executor that writes them to the track in order. Volatile flags carry signals between callers
 * and the player thread. stop sets released, interrupts the thread and leaves the track release to
 * it.
 */
package com.huawei.hms.audioeditor.sdk.pcm;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * PcmPlayer.
 */
public class PcmPlayer extends AudioEngineBase {
    /**
     * Static, so every PcmPlayer shares this monitor. A notifyAll from one instance wakes the
     * waiting loops of all instances, and each one waits again unless its own hasData is set.
     */
    public static final Object lock = new Object();

    /**
     * Filled by enqueue on caller threads and drained by the player thread; LinkedBlockingQueue
     * lets both sides use it without extra locking.
     */
    public final Queue<byte[]> pendingBuffers = new LinkedBlockingQueue<>();

    /**
     * A single worker thread, so chunks reach AudioTrack.write in the order they were submitted,
     * and writing never holds up the player loop.
     */
    public final ExecutorService writeExecutor = Executors.newSingleThreadExecutor();

    // AudioTrack components
    public AudioTrack audioTrack;

    /**
     * The most bytes passed in one write; it is rounded to a multiple of frameSize so no write
     * splits a frame.
     */
    public int writeBufferSize;

    // Controls for the playback thread
    public Thread playerThread;

    public final int channelCount;

    public final int sampleRate;

    public final int bitDepth;

    public final int frameSize;

    /**
     * Set by enqueue and releaseTrack to wake the loop; the loop clears it before draining the
     * queue.
     */
    public volatile boolean hasData = BooleanConstants.DEFAULT_FLAG;

    /**
     * When set, the loop discards every queued buffer and clears the flag.
     */
    public volatile boolean flushRequested = BooleanConstants.DEFAULT_FLAG;

    /**
     * When set, the loop stops draining but keeps the queued buffers for its next wake-up; enqueue
     * clears it.
     */
    public volatile boolean paused = BooleanConstants.DEFAULT_FLAG;

    public volatile boolean released = BooleanConstants.DEFAULT_FLAG;

    /**
     * Keeps the largest value start has computed, so calling start again never lowers it.
     */
    public int minBufferSize = 0;

    public PcmPlayer(int channel, int sampleRateInHz, int bitWidth, int durationMs) {
        this.channelCount = channel;
        this.sampleRate = sampleRateInHz;
        this.bitDepth = bitWidth;

        // Bytes per frame; for example, 16-bit stereo gives 2 * 2 = 4.
        frameSize = (int) ((float) bitDepth / 8 * channelCount);
        SmartLog.d("PcmPlayer", new StringBuilder().append("FRAME_BASE : ").append(frameSize).toString());
        // Bytes covering durationMs, rounded up to a whole frame below. Example: 16-bit mono at
        // 22050 Hz and 10 ms gives 441 bytes, and since 441 % 2 = 1 it becomes 442.
        writeBufferSize = (int) ((float) bitDepth / 8  * channelCount * sampleRate * durationMs / 1000);
        if (writeBufferSize % frameSize != 0) {
            writeBufferSize = writeBufferSize + frameSize - (writeBufferSize % frameSize);
        }

        SmartLog.d("PcmPlayer", new StringBuilder().append("WriteBufferSize : ").append(writeBufferSize).toString());
    }

    /**
     * Enqueues PCM data to be played.
     *
     * @param pcmData The PCM data to be played.
     */
    public void enqueue(byte[] pcmData) {
        // Starts timing on the first enqueue after each stop, even when that data is then dropped.
        startStage(8);
        if (pcmData == null || pcmData.length <= 0) {
            return;
        }

        if (released) {
            return;
        }
        pendingBuffers.offer(pcmData);
        hasData = true;
        paused = BooleanConstants.DEFAULT_FLAG;

        synchronized (lock) {
            SmartLog.d("PcmPlayer", "playPcm notifyAll!");
            lock.notifyAll();
        }
    }

    /**
     * Starts the audio player.
     *
     * @return whether the track was created and started
     */
    public boolean start() {
        // Any channel count other than 1 is played as stereo.
        int mAudiochannelConfig = (channelCount == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int mAudioFormatConfig;

        if (bitDepth == 8) {
            mAudioFormatConfig = AudioFormat.ENCODING_PCM_8BIT;
        } else if (bitDepth == 16) {
            mAudioFormatConfig = AudioFormat.ENCODING_PCM_16BIT;
        } else if (bitDepth == 32) {
            // 32-bit data is treated as float samples; any other depth falls back to the default
            // encoding.
            mAudioFormatConfig = AudioFormat.ENCODING_PCM_FLOAT;
        } else {
            mAudioFormatConfig = AudioFormat.ENCODING_DEFAULT;
        }
        minBufferSize = Math.max(
            AudioTrack.getMinBufferSize(sampleRate, mAudiochannelConfig, mAudioFormatConfig), minBufferSize);
        // getMinBufferSize reports failure as a negative error code. If no earlier positive value
        // was stored, start returns false and no thread is started.
        if (minBufferSize <= 0) {
            SmartLog.e("PcmPlayer",
                new StringBuilder().append(" AudioTrack.getMinBufferSize failed,mMinBufferSize is ").append(minBufferSize).toString());
            return BooleanConstants.DEFAULT_FLAG;
        }
        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        attributesBuilder.setUsage(AudioAttributes.USAGE_MEDIA);
        attributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
        AudioAttributes aa = attributesBuilder.build();

        AudioFormat.Builder formatbuilder = new AudioFormat.Builder();
        formatbuilder.setSampleRate(sampleRate);
        formatbuilder.setEncoding(mAudioFormatConfig);
        formatbuilder.setChannelMask(mAudiochannelConfig);
        AudioFormat af = formatbuilder.build();
        try {
            audioTrack = new AudioTrack(aa, af, minBufferSize, AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE);
        } catch (IllegalArgumentException e) {
            SmartLog.e("PcmPlayer", new StringBuilder().append("new AudioTrack failed ").append(e.getMessage()).toString());
            return BooleanConstants.DEFAULT_FLAG;
        }

        try {
            audioTrack.play();
            // The thread starts only after play succeeds.
            playerThread = new Thread(this::playLoop);
            playerThread.start();
            return true;
        } catch (IllegalStateException e) {
            SmartLog.e("PcmPlayer", new StringBuilder().append("AudioTrack play failed ").append(e.getMessage()).toString());
            return BooleanConstants.DEFAULT_FLAG;
        }
    }

    // Stops and releases the track, then wakes any waiting player loop
    public final void releaseTrack() {
        if (audioTrack != null) {
            // stop is skipped on a track that never initialized, and a failing stop is only logged
            // so that release still runs.
            if (audioTrack.getState() != AudioTrack.STATE_UNINITIALIZED) {
                try {
                    audioTrack.stop();
                } catch (Exception e) {
                    SmartLog.w("PcmPlayer", new StringBuilder().append("AudioTrack stop fail : ").append(e.getMessage()).toString());
                }
            }
            audioTrack.release();
            // Setting hasData and emptying the queue wakes a loop blocked in wait and leaves it
            // nothing to write, so it moves on to check released.
            synchronized (lock) {
                hasData = true;
                pendingBuffers.clear();
                lock.notifyAll();
            }
        }
    }

    public final void playLoop() {
        while (!released && !Thread.currentThread()
            .isInterrupted()) {
            synchronized (lock) {
                // hasData is checked again after each wake-up, because notifyAll on the shared
                // lock may come from another player.
                while (!hasData) {
                    try {
                        SmartLog.d("PcmPlayer", "playPcm wait!");
                        lock.wait();
                    } catch (InterruptedException e) {
                        SmartLog.d("PcmPlayer", "play Interrupted !");
                        pendingBuffers.clear();
                        releaseTrack();
                        return;
                    }
                }
            }
            hasData = BooleanConstants.DEFAULT_FLAG;
            while (!pendingBuffers.isEmpty()) {
                if (flushRequested) {
                    pendingBuffers.clear();
                    flushRequested = BooleanConstants.DEFAULT_FLAG;
                    break;
                }
                if (paused) {
                    SmartLog.d("PcmPlayer", "pausing...");
                    break;
                }
                byte[] audioData = pendingBuffers.poll();
                byte[] buf = new byte[writeBufferSize];
                if (audioData != null && audioData.length > 0) {
                    if (audioData.length > writeBufferSize) {
                        // isRemainder is true when the length divides evenly; in that case every
                        // chunk is full size.
                        boolean isRemainder = (audioData.length % writeBufferSize) == 0;
                        // Example: 8000 bytes with a writeBufferSize of 3528 gives 8000 % 3528 =
                        // 944, so the chunks are 3528, 3528 and 944 bytes.
                        int count = isRemainder ? (audioData.length / writeBufferSize)
                            : ((audioData.length / writeBufferSize) + 1);
                        int offset = 0;
                        for (int i = 0; i < count; i++) {
                            int size = (i < (count - 1))? writeBufferSize
                                : (isRemainder ? writeBufferSize : (audioData.length % writeBufferSize));
                            // each chunk gets its own array, the write runs asynchronously
                            byte[] chunk = new byte[size];
                            System.arraycopy(audioData, offset, chunk, 0, size);
                            offset += size;
                            writeAsync(chunk, size);
                        }
                    } else {
                        // A short buffer is copied into a full-size array but written with its own
                        // length, so the zero tail is never written.
                        System.arraycopy(audioData, 0, buf, 0, audioData.length);
                        writeAsync(buf, audioData.length);
                    }
                }
            }
        }
        // Reached once released is set, or when the thread is interrupted outside of wait.
        releaseTrack();
    }

    public final void writeAsync(byte[] buf, int size) {
        writeExecutor.execute(() -> writeToTrack(buf, size));
    }

    @Override
    public void stop() {
        super.stop();
        SmartLog.d("PcmPlayer", "release !");
        // Set before the interrupt so the loop and any pending writes see it and stop.
        released = true;
        if (playerThread != null) {
            playerThread.interrupt();
            try {
                // Waits at most five seconds for the loop to finish releasing the track.
                playerThread.join(5000);
            } catch (InterruptedException e) {
                SmartLog.e("PcmPlayer", new StringBuilder().append("release fail !").append(e.getMessage()).toString());
            }
        } else {
            // With no player thread, the track is released here directly.
            releaseTrack();
        }
    }

    private void writeToTrack(byte[] data, int size) {
        if (released) {
            return;
        }
        // A write is skipped when the track is not in the initialized state.
        if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.write(data, 0, size);
        }
    }
}
