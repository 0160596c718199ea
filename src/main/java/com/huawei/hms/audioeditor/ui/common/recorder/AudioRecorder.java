/*
 * Records 16-bit stereo PCM from the microphone at 44100 Hz on a worker thread into a file under
 * the app cache directory, optionally passing each buffer through a noise-reduction stream first.
 * The constructor sizes the buffer and creates the recorder, the noise stream and both output
 * directories. setFileName picks the target file, startRecording launches run on a new thread, and
 * stopRecording stops and releases the recorder, which ends run's loop. The recording flag and the
 * noise stream are shared between the caller's thread and the worker, and the stream is guarded by
 * this object's monitor.
 */
package com.huawei.hms.audioeditor.ui.common.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.HAENoiseReductionStream;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecorder implements Runnable {
    private static final String TAG = "b";

    /**
     * Minimum AudioRecord buffer size for 44100 Hz 16-bit; it sizes both the recorder's internal
     * buffer and each read in run.
     */
    private final int bufferSize;

    private final RecordCallback listener;

    private File recordingFile;

    private AudioRecord audioRecord;

    /**
     * Cleared by stopRecording and startRecording so a running loop in run exits, then set again
     * before a new worker starts.
     */
    private boolean recording = false;

    private DataOutputStream outputStream;

    /**
     * Makes onStart fire once per run, after the first read; run's finally resets it for the next
     * recording.
     */
    private boolean startNotified = false;

    private Thread thread;

    private String fileName;

    /**
     * PCM output lives under the application cache directory; setFileName appends the file name to
     * this.
     */
    private String pcmDir =
        HAEEditorLibraryApplication.getContext().getCacheDir().getPath() + "/AudioEdit/recorder/pcmFile/";

    private String wavDir =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath() + "/AudioEdit/recorder/wavFile/";

    private HAENoiseReductionStream noiseReduction;

    private volatile boolean noiseReductionEnabled = false;

    /**
     * Recorder, noise stream and directories all exist after construction; call setFileName before
     * startRecording, since run writes to recordingFile and onFinish reports pcmDir + fileName.
     */
    public AudioRecorder(RecordCallback listener, String path) {
        this.bufferSize = AudioRecord.getMinBufferSize(44100,
            AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);

        if (!TextUtils.isEmpty(path)) {
            this.wavDir = path + "/wavFile/";
        }
        this.listener = listener;
        initRecorder();
        initDir();
    }

    /**
     * Also called by startRecording after stopRecording has released the recorder, which leaves it
     * STATE_UNINITIALIZED, so a stopped instance can record again with a fresh noise stream.
     */
    private void initRecorder() {
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
            AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);

        noiseReduction = new HAENoiseReductionStream();
        noiseReduction.setAudioFormat(16, 2, 44100);
    }

    /**
     * mkdirs results are only logged; a failure shows up later when run creates or opens the file.
     */
    private void initDir() {
        recordingFile = new File(pcmDir);
        if (!recordingFile.exists()) {
            boolean result = recordingFile.mkdirs();
            SmartLog.d(TAG, "initDir mRecordingFile.mkdirs : " + result);
        }
        File wavFile = new File(wavDir);
        if (!wavFile.exists()) {
            boolean result = wavFile.mkdirs();
            SmartLog.d(TAG, "initDir mRecordingFile.mkdirs : " + result);
        }
    }

    public void setNoiseReduction(boolean enabled) {
        noiseReductionEnabled = enabled;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        recordingFile = FileUtil.getFileByPath(pcmDir + this.fileName);
    }

    public void startRecording() {
        if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            initRecorder();
        }
        try {
            // Clearing the flag lets a previous worker leave its loop; the 500 ms sleep gives it
            // time to do so before it is interrupted.
            recording = false;
            if (null != thread && Thread.State.RUNNABLE == thread.getState()) {
                try {
                    Thread.sleep(500);
                    thread.interrupt();
                } catch (Exception e) {
                    thread = null;
                }
            }
            thread = null;
        } catch (Exception e) {
            SmartLog.e(TAG, e.toString());
        } finally {
            thread = null;
        }
        recording = true;
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Stopping the recorder makes run's loop condition fail; release frees the native recorder, so
     * the next startRecording rebuilds it through initRecorder.
     */
    public void stopRecording() {
        if (null != audioRecord) {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
            }
        }
        // Synchronized with the applyPcmData call in run, so the stream is not released
        // mid-buffer; afterwards run sees null and writes nothing for that buffer.
        synchronized (this) {
            if (null != noiseReduction) {
                noiseReduction.release();
                noiseReduction = null;
            }
        }
        recording = false;
    }

    @Override
    public void run() {
        // 200 reports a normal finish; 100 reports that the recorder did not enter the recording
        // state.
        int status = 200;
        recording = true;
        // Deleting then recreating the file discards any earlier recording with the same name.
        if (recordingFile != null && recordingFile.exists()) {
            boolean deleteResult = recordingFile.delete();
            SmartLog.d(TAG, "createFile mRecordingFile.delete : " + deleteResult);
        }
        try {
            if (recordingFile != null) {
                boolean newResult = recordingFile.createNewFile();
                SmartLog.d(TAG, "createFile mRecordingFile.createNewFile : " + newResult);
            }
        } catch (IOException e) {
            SmartLog.e(TAG, "create file err : " + e.toString());
        }

        try {
            outputStream =
                new DataOutputStream(new BufferedOutputStream(new FileOutputStream(recordingFile)));
            byte[] old = new byte[bufferSize];
            byte[] bytes = null;
            audioRecord.startRecording();

            // Taken only when a listener is set; the finally block still calls onFinish with
            // status 100.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED && listener != null) {
                status = 100;
                stopRecording();
                return;
            }

            while (recording && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                int bufferReadResult = audioRecord.read(old,0, bufferSize);
                if (!startNotified && listener != null) {
                    listener.onStart();
                    startNotified = true;
                }
                int currentPosition = 0;
                if (old.length > 0) {
                    // 176.4 bytes per millisecond is 44100 samples × 2 channels × 2 bytes / 1000,
                    // so this is the buffer capacity in milliseconds, e.g. 7056 bytes → 40; it
                    // uses the array length, so the value is the same on every pass.
                    currentPosition = (int) (old.length / 176.4f);
                }
                int volume = 0;
                if (noiseReductionEnabled) {
                    synchronized (this) {
                        bytes = null != noiseReduction ? noiseReduction.applyPcmData(old) : null;
                    }
                    SmartLog.d(TAG, "reduceBytes : " + (null == bytes ? 0 : bytes.length));
                    // The processed bytes, whose count can differ from the read, are written and
                    // measured in place of the raw buffer.
                    if (bytes != null) {
                        int bytesStored = bytes.length;
                        for (int i = 0; i < bytesStored; i++) {
                            outputStream.write(bytes[i]);
                        }
                        volume = getMaxAmplitude(bytesStored, bytes);
                    }
                } else {
                    for (int i = 0; i < bufferReadResult; i++) {
                        outputStream.write(old[i]);
                    }
                    volume = getMaxAmplitude(bufferReadResult, old);
                }
                if (listener != null) {
                    listener.onProgress(volume, currentPosition);
                }
            }
            outputStream.close();
        } catch (FileNotFoundException e) {
            SmartLog.e(TAG, "FileNotFoundException");
            stopRecording();
        } catch (IOException e) {
            SmartLog.e(TAG, e.getMessage());
            stopRecording();
        } finally {
            if (listener != null) {
                listener.onFinish(status, pcmDir + fileName);
            }
            startNotified = false;
        }
    }

    /**
     * Returns the peak absolute sample among the first bufferReadResult bytes read as
     * little-endian pairs; an odd trailing byte is ignored and 0 or 1 bytes give 0. Example: bytes
     * 0x00 0x80 form -32768, whose int absolute value 32768 is the largest possible result.
     */
    private int getMaxAmplitude(int bufferReadResult,byte[] sData) {
        short[] buffer = new short[bufferReadResult / 2];
        int max = 0;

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
        }
        return max;
    }

    /**
     * Either the public Music subdirectory or the constructor's path, created at construction.
     */
    public String getWavDir() {
        return this.wavDir;
    }
}
