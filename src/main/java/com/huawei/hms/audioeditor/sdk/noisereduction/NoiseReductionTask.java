/*
 * Processes a decoded file step by step on the executor of its NoiseReductionBase owner. It walks
 * the decoder's duration in steps of 40, scaled by the owner's frame scale. Each PCM chunk goes
 * through processPcm when processing is enabled, is appended to the cache PCM stream, and updates
 * the progress percentage. At the end it closes the stream, converts the cache PCM into a WAV in
 * the output directory and deletes the cache file. It then reports result "0", calls onSuccess and
 * releases the owner. Cancellation and write failures end the run early through release and the
 * callback.
 */
package com.huawei.hms.audioeditor.sdk.noisereduction;

import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventNoiseReductionInfo;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 *  降噪，双人声分离任务处理类
 */
public class NoiseReductionTask implements Runnable {

    /**
     * The owner's decoder and helper are read, and its flags and event info changed, during the
     * run.
     */
    public final NoiseReductionBase owner;
    public final ChangeSoundCallback callback;
    public NoiseReductionTask(NoiseReductionBase owner, ChangeSoundCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (owner.eventInfo == null){
            owner.eventInfo = new EventNoiseReductionInfo();
        }
        long currentTimeMillis = System.currentTimeMillis();
        owner.eventInfo.setStartTime(currentTimeMillis);
        owner.eventInfo.setTimeStamp(currentTimeMillis);
        // The decoder's duration divided by 1000 is the bound that position walks. If the result
        // is under 40 the loop never runs, and an empty PCM file is converted.
        long duration = owner.decodeEngine.getDurationTime();
        duration = duration / 1000;
        long position = 0;
        long dPos = 40;
        float curStep;
        int pro = 0;
        // Example with frame scale 1 and a bound of 1000: positions 0, 40, … 960 are read, 25
        // steps, and the loop stops when position reaches 1000.
        while (position <= duration - dPos) {
            if (owner.cancelled) {
                SmartLog.i("NoiseReductionBase", "call cancel");
                owner.release();
                if (callback != null) {
                    callback.onCancel();
                }
                owner.eventInfo.setResultDetail("90001");
                owner.reportEvent(owner.decodeMode);
                return;
            }
            curStep = position;
            // The requested length is 1000 times the step and is scaled the same way as the
            // advance of position.
            long duration2 = (long) (owner.getFrameScale() * (dPos * 1000.0f));
            byte[] audioPackage = owner.decodeEngine.getPcmDataUseCache(position, duration2);
            // An empty chunk is only logged. Position still advances, so that stretch is left out
            // of the output.
            if (audioPackage == null || audioPackage.length == 0) {
                SmartLog.e("NoiseReductionBase", "getPcmDataUseCache: audioPackage == null");
            } else {
                // Example: position 480 of 1000 gives 48.0, which rounds to 48. Adding 0.5 rounds
                // to the nearest value, and the cap keeps the result at 100.
                float process = curStep * 100f/duration;
                int percentage = (int) (process + 0.5f);
                if (percentage >= 100) {
                    percentage = 100;
                }
                // onProgress is called only when the rounded percentage changes, not on every
                // step.
                if (percentage != pro) {
                    pro = percentage;
                    if (callback != null) {
                        callback.onProgress(pro);
                    }
                }
                if (owner.processEnabled) {
                    audioPackage = owner.processPcm(audioPackage);
                }
                // processPcm may return null, and a null result is not written. A failed write
                // ends the job as a failure.
                if (audioPackage != null && !owner.fileHelper.writePcm(audioPackage)) {
                    failWrite();
                    return;
                }
            }
            // advance by the frame-scaled step
            position = (long) (owner.getFrameScale() * dPos + curStep);
        }
            // Closing flushes the buffered PCM. The helper's stream is then cleared, so
            // startProcess opens a fresh one next time.
            PcmFileHelper fileHelper = owner.fileHelper;
            OutputStream bufferedOutputStream = fileHelper.outputStream;
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                    fileHelper.outputStream = null;
                } catch (IOException e) {
                    SmartLog.e("PCMFileHelper", "mBufferedOutputStreamOne.close error " + e.getMessage());
                    failWrite();
                    return;
                }

            }
            // convert pcm 2 wav
            FileUtil.convertPcm2Wav(fileHelper.cacheDir + File.separator + fileHelper.pcmName,
                    fileHelper.outputDir + File.separator + fileHelper.wavName, 44100, 2, 16);

            // delete pcm file
            File pcmFile = new File(fileHelper.cacheDir + File.separator + fileHelper.pcmName);
            if (pcmFile.exists()) {
                SmartLog.d("PCMFileHelper", "deletePcmFile delete : " + pcmFile.delete());
            }
            owner.eventInfo.setResultDetail("0");

            // report
            owner.reportEvent(owner.decodeMode);

            if (callback != null) {
                SmartLog.d("NoiseReductionBase", "onSuccess");
                callback.onSuccess(owner.outputDirPath + File.separator+ owner.outputFileName);
            }

            // Release comes last, after onSuccess, so working is still true while the callback
            // runs.
            owner.release();
    }

    /**
     * Ends the job when its PCM data could not be written, with the code of an output that can't
     * be written (2002).
     */
    private void failWrite() {
        // Release comes before onFail, so the instance is idle when the callback runs.
        owner.release();
        if (callback != null) {
            callback.onFail(2002);
        }
        owner.eventInfo.setResultDetail("2002");
        owner.reportEvent(owner.decodeMode);
    }
}
