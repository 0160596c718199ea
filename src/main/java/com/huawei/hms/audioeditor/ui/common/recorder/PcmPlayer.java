/*
 * Plays a PCM file through an AudioTrack at 44100 Hz, stereo, 16-bit on a worker thread, skipping
 * its first 44 bytes and optionally passing each buffer through a noise-reduction stream.
 * startPlayback starts run, which streams the file buffer by buffer and reports the peak level and
 * playback position in milliseconds to the RecorderListener. stopPlayback only raises a flag that
 * the loop checks. When run ends, its finally block stops and releases the track, closes the file,
 * calls onFinish and clears the thread reference through stopThread, so startPlayback can start
 * again.
 */
package com.huawei.hms.audioeditor.ui.common.recorder;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.huawei.hms.audioeditor.sdk.HAENoiseReductionStream;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class PcmPlayer implements Runnable {
    private static final String TAG = "a";

    /**
     * Volatile because run nulls it on exit while stopPlayback may read it from another thread;
     * run builds a new one when it is null.
     */
    private volatile AudioTrack track;
    private ArrayList<byte[]> audioDataQueue = new ArrayList<>();
    private Thread thread;

    private FileInputStream inputStream;
    private volatile boolean running = false;
    /**
     * Checked by the loop on each buffer; it also decides whether run's finally releases the noise
     * stream.
     */
    private volatile boolean stopRequested = false;
    /**
     * Used unless setFilePath is called before startPlayback.
     */
    private String filePath = "/sdcard/Audio/recorder/test.pcm";
    private int bufferSize;
    private RecorderListener listener = null;
    private HAENoiseReductionStream noiseReduction;

    private volatile boolean noiseReductionEnabled = false;

    public PcmPlayer() {
        initPlayer();
    }

    /**
     * Also called from run to rebuild the track and noise stream when the stream is not legal;
     * bufferSize doubles as the read size in run.
     */
    private void initPlayer() {
        bufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO,
            AudioFormat.ENCODING_PCM_16BIT);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);

        noiseReduction = new HAENoiseReductionStream();
        noiseReduction.setAudioFormat(16, 2, 44100);
    }

    public void setListener(RecorderListener listener) {
        this.listener = listener;
    }

    public void startPlayback() {
        // Ignored while a thread reference exists; stopThread clears it when run finishes.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    public void stopPlayback() {
        // Read once into a local so a concurrent null assignment in run cannot change it between
        // the two checks.
        AudioTrack current = track;
        if (current != null && running && current.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            stopRequested = true;
        }
    }

    @Override
    public void run() {
        try {
            if (null == track) {
                track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            }
            track.play();

            inputStream = new FileInputStream(FileUtil.getFileByPath(filePath));
            byte[] old = new byte[bufferSize];
            running = true;
            long skip = inputStream.skip(44);
            SmartLog.d(TAG, "skip : " + skip);
            // The read happens before the stop flags are checked, so the buffer read when a stop
            // is noticed is never played.
            while (inputStream.read(old) != -1 && !stopRequested && running) {
                byte[] bytes = null;
                if (noiseReductionEnabled) {
                    if (!noiseReduction.isLegal()) {
                        SmartLog.w(TAG, "noiseReduction is not enable");
                        initPlayer();
                        track.play();
                    }
                    bytes = noiseReduction.applyPcmData(old);
                    SmartLog.d(TAG, "reduceNoiceByte : " + bytes.length);
                }

                // write data
                if (track.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
                    SmartLog.i(TAG, "mAudioTrack is stopped");
                    break;
                }

                int bytesWritten = track.write(bytes == null ? old : bytes, 0, (bytes == null ? old.length : bytes.length));
                int volume = getMaxAmplitude(bytesWritten, bytes == null ? old : bytes);
                // Head position in frames × 1000 / 44100 gives milliseconds, e.g. 22050 frames →
                // 500 ms.
                float currentPosition =
                    CommonUtils.divideFloat(CommonUtils.multiplyFloat(track.getPlaybackHeadPosition(), 1000.0F), 44100.0F);

                if (listener != null) {
                    listener.onProgress(volume, currentPosition);
                }
            }
        } catch (FileNotFoundException e) {
            SmartLog.e(TAG, "FileNotFoundException");
            if (listener != null) {
                listener.onFinish();
            }
        } catch (IOException e) {
            SmartLog.e(TAG, e.getMessage());
            if (listener != null) {
                listener.onFinish();
            }
        } finally {
            // The noise stream is released only after an explicit stop; reaching the end of the
            // file keeps it for the next run.
            if (stopRequested) {
                noiseReduction.release();
            }
            running = false;
            stopRequested = false;
            if (track != null) {
                if (track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                    track.stop();
                }
                track.release();
                track = null;
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
            if (listener != null) {
                listener.onFinish();
            }

            stopThread();
        }
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Called from run's finally, so the worker drops its own reference and the next startPlayback
     * creates a new thread.
     */
    public void stopThread() {
        try {
            running = false;
            stopRequested = false;
            if (null != thread && Thread.State.RUNNABLE == thread.getState()) {
                try {
                    thread.interrupt();
                } catch (Exception e) {
                    thread = null;
                }
            }
            thread = null;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally {
            thread = null;
        }
    }

    /**
     * Same peak computation as the recorder, but any exception, such as a negative write result
     * making the array size negative, is logged and the value found so far (0 in that case) is
     * returned.
     */
    private int getMaxAmplitude(int bufferReadResult, byte[] sData) {
        int max = 0;
        try {
            short[] buffer = new short[bufferReadResult / 2];
            // Combine little-endian byte pairs into 16-bit samples
            for (int j = 0; j < buffer.length; j++) {
                buffer[j] = (short) (((sData[j * 2] & 0xff) | ((sData[j * 2 + 1] & 0xff) << 8)));
            }
            if (bufferReadResult > 0) {
                for (int i = 0; i < buffer.length; i++) {
                    if (Math.abs(buffer[i]) > max) {
                        max = Math.abs(buffer[i]);
                    }
                }
            } else {
                max = 0;
            }
        } catch (Exception e) {
            SmartLog.d(TAG, "getVolumeMax failed!" + e.getMessage());

        }
        return max;
    }

    /**
     * Read by the worker per buffer, so a change applies from the next buffer.
     */
    public void setNoiseReductionEnabled(boolean noiseReductionEnabled) {
        this.noiseReductionEnabled = noiseReductionEnabled;
    }
}
