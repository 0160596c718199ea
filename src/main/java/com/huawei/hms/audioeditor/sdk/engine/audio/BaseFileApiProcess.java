/*
 * Validates an input audio file and an output location, then on a single background thread decodes
 * the input in fixed time steps. Each decoded PCM package goes through the changeSound hook, and
 * the result is appended to a temporary PCM file in the app cache directory, which is finally
 * converted into a .wav file in the output directory. Callers enter through the public
 * processFile, which checks inputs in a fixed order and reports the first problem through
 * ChangeSoundCallback.onFail. The private processFile picks file names, probes the output and
 * starts the worker. Subclasses override changeSound and getSpeed to shape the audio and step
 * size. The caller's thread and the worker share mIsChangingSound and mIsCancel; release clears
 * both, drops the decoder and deletes the temporary PCM file, and runs when the worker succeeds,
 * fails to prepare or is cancelled.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventAudioAbility;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioAbilityInfo;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base class for processing an audio file into a new wav file.
 *
 */
public abstract class BaseFileApiProcess {
    /**
     * Log info
     */
    public static final String TAG = "BaseFileApiProcess";

    /**
     * Max length of the output file name
     */
    protected static final int NAME_MAX_LENGTH = 127;

    /**
     * Analytics event info
     */
    protected EventAudioAbilityInfo haEventInfo;
    /**
     * Module name reported with analytics events
     */
    protected String functionModule;
    /**
     * Int of specific type of api
     */
    protected int apiType;
    /**
     * Appended to every output name, whether generated here or given by the caller.
     */
    private static final String SUFFIX = ".wav";

    /**
     * Step between successive decoded packages, in milliseconds of source time at speed 1.0; the
     * worker multiplies it by getSpeed() for both the requested length and the advance.
     */
    private static final int TIMER_PLAY_PERIOD = 40;

    /**
     * Open on the temporary PCM file while the worker runs; savePcmToFile writes to it and the
     * worker closes it before conversion.
     */
    private BufferedOutputStream mPcmBufferedOutputStreamOne;
    /**
     * Name of the temporary PCM file under mOutPutPcmDir, regenerated by every private processFile
     * call and reused by deletePcmFile.
     */
    private String mPcmFileName;
    /**
     * Name of the .wav file created in mOutPutDir.
     */
    private String mWaveFileName;
    /**
     * A single thread, so submitted jobs run one after another and never at the same time.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    // Pcm decode engine
    protected AudioDecodeEngine mAudioDecodeEngine;
    /**
     * Date prefix for generated names; the millisecond clock value appended after it keeps names
     * from the same day apart.
     */
    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd-";

    /**
     * Set only after the output folder is found or created, and read by the worker when probing,
     * converting and reporting the result path.
     */
    private String mOutPutDir;

    /**
     * Set before the worker is submitted and cleared by release; while true, a new processFile
     * call is refused with code 8001.
     */
    protected boolean mIsChangingSound = false;

    /**
     * Temporary PCM files go to the application cache directory, resolved once when the object is
     * built.
     */
    private String mOutPutPcmDir = HAEApplication.getInstance().getAppContext().getCacheDir().getPath();

    /**
     * Polled by the worker before each package and reset by release.
     */
    protected boolean mIsCancel = false;

    /**
     * Returns true when processing must stop, with the reason already sent to the callback. It
     * checks write permission with a probe name (clock value plus wave name), refuses an existing
     * output file, then proves the file can be created by opening it and deleting it in the
     * finally block, so nothing is left behind on success.
     */
    private boolean checkFileExists(ChangeSoundCallback changeSoundCallback) {
        File outPutFile = new File(mOutPutDir, mWaveFileName);
        // Be able to write permissions
        if (!FileUtil.checkFileWritePermission(mOutPutDir, System.currentTimeMillis() + mWaveFileName)) {
            SmartLog.e(TAG, "no StoragePermission!");
            if (changeSoundCallback != null) {
                changeSoundCallback.onFail(2002);
            }
            return true;
        }
        if (outPutFile.exists()) {
            if (changeSoundCallback != null) {
                changeSoundCallback.onFail(1006);
            }
            return true;
        }
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(outPutFile);
        } catch (FileNotFoundException e) {
            SmartLog.d(TAG, "FileNotFoundException");
            if (changeSoundCallback != null) {
                changeSoundCallback.onFail(1006);
            }
            return true;
        } finally {
            try {
                if (null != outStream) {
                    outStream.close();
                    SmartLog.d(TAG, "file delete! " + outPutFile.delete());
                }
            } catch (IOException e) {
                SmartLog.d(TAG, e.getMessage());
            }
        }
        return false;
    }

    /**
     * request cancellation of the running process
     */
    @KeepOriginal
    public void cancel() {
        // Only sets the flag; the worker notices it before its next package, releases, and calls
        // onCancel.
        SmartLog.d(TAG, "cancel()");
        mIsCancel = true;
    }

    /**
     * Process an audio file.
     *
     * @param context           Android context info.
     * @param inAudioPath       audio inputFile path.
     * @param outputDir         directory to save output media.
     * @param outAudioName      output media name.
     * @param changeSoundCallback  callback function
     */
    public void processFile(Context context, String inAudioPath, String outputDir, String outAudioName,
                            ChangeSoundCallback changeSoundCallback) {
        // Checks run in this order and stop at the first failure, each sending its own code to the
        // callback when one is given.
        if (mIsChangingSound) {
            if(changeSoundCallback != null) {
                changeSoundCallback.onFail(8001);
            }
            SmartLog.e(TAG, "Separate Voice is working!, please wait");
            return;
        }

        if (context == null) {
            SmartLog.e(TAG, "context mustn't be null!");
            if(changeSoundCallback != null) {
                changeSoundCallback.onFail(2001);
            }
            return;
        }

        // Storage permission is checked before the input path is trimmed or tested for emptiness.
        if (!FileUtil.checkStoragePermission(context, inAudioPath)
                || ! FileUtil.checkStoragePermission(context, outputDir)) {
            SmartLog.e(TAG, "no StoragePermission!");
            if(changeSoundCallback != null) {
                changeSoundCallback.onFail(2002);
            }
            return;
        }

        // Surrounding blanks are dropped, so a path of only spaces counts as empty and fails with
        // 2003.
        if (inAudioPath != null) {
            inAudioPath = inAudioPath.trim();
        }

        if (TextUtils.isEmpty(inAudioPath)) {
            SmartLog.e(TAG, "inAudioPath mustn't be null!");
            if(changeSoundCallback != null) {
                changeSoundCallback.onFail(2003);
            }
            return;
        }

        File inFile = new File(inAudioPath);
        // A missing path, a directory and a zero-length file all fail with the same code 2003.
        if (!inFile.exists() || !inFile.isFile() || inFile.length() <= 0) {
            if(changeSoundCallback != null) {
                changeSoundCallback.onFail(2003);
            }
            return;
        }

        boolean isAudio = FileUtil.isAudioFile(inAudioPath);
        SmartLog.d(TAG, "isAudioFile : " + isAudio);
        if (!isAudio) {
            if (null != changeSoundCallback) {
                changeSoundCallback.onFail(8008);
            }
            return;
        }

        if (TextUtils.isEmpty(outputDir)) {
            if (changeSoundCallback != null) {
                changeSoundCallback.onFail(1005);
            }
            return;
        }

        File outputFolder = new File(outputDir);
        // A missing folder is created with mkdirs and fails only if that fails; an existing path
        // fails when it is not a directory.
        if (!outputFolder.exists() ? !outputFolder.mkdirs() : !outputFolder.isDirectory()) {
            if (null != changeSoundCallback) {
                changeSoundCallback.onFail(8006);
            }
            return;
        }
        mOutPutDir = outputDir;

        if (outAudioName != null) {
            outAudioName = outAudioName.trim();
        }
        // A null or empty name is allowed and later replaced by a generated one; only a non-empty
        // name is validated.
        if (!TextUtils.isEmpty(outAudioName) && !isFileNameAvailable(outAudioName)) {
            // Invalid output file name
            if (null != changeSoundCallback) {
                changeSoundCallback.onFail(8007);
            }
            return;
        }

        // Hands over to the private overload, which picks the names and starts the worker.
        processFile(inAudioPath, outAudioName, changeSoundCallback);
    }

    /**
     * check whether the engine is working or not
     *
     * @return true, working
     */
    public boolean checkIsWorking() {
        return mIsChangingSound;
    }

    /**
     * release engine files and buffers
     */
    public void release() {
        // Called from the worker on prepare failure, cancel and success, so it may run on the
        // worker thread; subclasses extend it with their own cleanup.
        SmartLog.d(TAG, "release()");
        mIsCancel = false;
        if (mAudioDecodeEngine != null) {
            mAudioDecodeEngine.done();
            mAudioDecodeEngine = null;
        }
        deletePcmFile();
        mIsChangingSound = false;
    }

    /**
     * Speed given to the decoder, overridable by subclasses; it scales both package length and
     * step, e.g. at 2.0 each package asks for 80000 and the position advances 80 ms.
     */
    public float getSpeed() {
        return 1.0f;
    }

    /**
     * Hook that transforms one decoded package; packageIndex counts only packages that actually
     * arrived. A null result writes nothing for that package, which is what this default gives.
     */
    public byte[] changeSound(byte[] sourceData, int packageIndex) {
        return null;
    }

    private void deletePcmFile() {
        // Uses the current mPcmFileName, so it removes only the temporary file of the latest run.
        File deletePcmFile = new File(mOutPutPcmDir + File.separator + mPcmFileName);
        if (deletePcmFile.exists()) {
            boolean result = deletePcmFile.delete();
            SmartLog.d(TAG, "deletePcmFile delete : " + result);
        }
    }

    private void processFile(String inAudioPath, String outAudioName, ChangeSoundCallback changeSoundCallback) {
        // A new PCM name is generated on every call; the wave name is the caller's name plus .wav,
        // or a generated one when none is given.
        mPcmFileName = genPcmAudioName();
        if (TextUtils.isEmpty(outAudioName)) {
            mWaveFileName = genWaveAudioName();
        } else {
            mWaveFileName = outAudioName + SUFFIX;
        }
        // Stops here, with the failure already reported, if the output cannot be written or
        // already exists.
        if (checkFileExists(changeSoundCallback)) {
            return;
        }
        // Set on the caller's thread before submission, so a second call made right away is
        // refused.
        mIsChangingSound = true;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The analytics record is created once and reused across runs, with its start time
                // reset each time.
                if (haEventInfo == null) {
                    haEventInfo = new EventAudioAbilityInfo();
                }
                long timeStamp = System.currentTimeMillis();
                haEventInfo.setStartTime(timeStamp);
                haEventInfo.setTimeStamp(timeStamp);

                mAudioDecodeEngine = new AudioDecodeEngine(inAudioPath);
                if (!mAudioDecodeEngine.prepare()) {
                    release();
                    if (changeSoundCallback != null) {
                        changeSoundCallback.onFail(8008);
                    }
                    return;
                }
                // The PCM output is opened only once the decoder is ready, so a failed prepare
                // leaves no stream open.
                mPcmBufferedOutputStreamOne = FileUtil.getBufferedOutputStreamFromFile(
                        mOutPutPcmDir + File.separator + mPcmFileName);
                mAudioDecodeEngine.setSpeed(getSpeed());
                // The engine duration is divided by 1000 to match the millisecond units of
                // lastTimeMs.
                long durationTimeMs = mAudioDecodeEngine.getDurationTime() / 1000;
                long lastTimeMs = 0L;
                int packageIndex = 0;
                int oldProgress = 0;

                // Stops once less than one step remains: for a 1000 ms duration at speed 1.0,
                // packages start at 0, 40, ..., 960, which is 25 packages.
                while (lastTimeMs <= (durationTimeMs - TIMER_PLAY_PERIOD)) {
                    // Cancellation is checked only between packages; a cancelled run reports
                    // result 90001 to analytics.
                    if (mIsCancel) {
                        SmartLog.i(TAG, "call cancel");
                        release();
                        if (changeSoundCallback != null) {
                            changeSoundCallback.onCancel();
                        }
                        haEventInfo.setEndTime(System.currentTimeMillis());
                        haEventInfo.setResultDetail("90001");
                        HianalyticsEventAudioAbility.postEvent(haEventInfo, functionModule, "file");
                        return;
                    }
                    // At speed 1.0 this asks for 40000 units per package, which the error log
                    // labels as microseconds.
                    long durationTime = (long) (TIMER_PLAY_PERIOD * 1000 * getSpeed());
                    byte[] audioPackage = mAudioDecodeEngine.getPcmDataUseCache(lastTimeMs, durationTime);
                    long tempTime = System.currentTimeMillis();
                    // If the cache has no data yet, polling continues for about 20 ms before this
                    // package is given up.
                    while (audioPackage == null && (System.currentTimeMillis() - tempTime) < 20) {
                        audioPackage = mAudioDecodeEngine.getPcmDataUseCache(lastTimeMs, durationTime);
                    }
                    // A package that never arrives is logged and skipped, but time still advances,
                    // so that stretch is absent from the output.
                    if (audioPackage == null || audioPackage.length == 0) {
                        SmartLog.e(TAG, "getPcmDataUseCache: audioPackage == null， time： " + lastTimeMs
                                + " durationUs: " + durationTime);
                    } else {
                        // Rounded to the nearest percent: at 480 ms of 1000 ms, 48.0 + 0.5 gives
                        // 48; onProgress fires only when the value changes.
                        int progress = (int) (lastTimeMs * 100.0f / durationTimeMs + 0.5f);
                        if (progress >= 100) {
                            progress = 100;
                        }
                        if (progress != oldProgress) {
                            if (changeSoundCallback != null) {
                                changeSoundCallback.onProgress(progress);
                            }
                            oldProgress = progress;
                        }
                        byte[] destData = changeSound(audioPackage, packageIndex);
                        packageIndex++;
                        if (destData != null) {
                            savePcmToFile(destData);
                        }
                    }
                    // Advances by the same scaled step whether or not the package arrived.
                    lastTimeMs = (long) (TIMER_PLAY_PERIOD * getSpeed() + lastTimeMs);
                }
                // Closing flushes the buffered data, which has to happen before the PCM file is
                // converted.
                if (mPcmBufferedOutputStreamOne != null) {
                    try {
                        mPcmBufferedOutputStreamOne.close();
                    } catch (IOException e) {
                        SmartLog.e(TAG, "mBufferedOutputStreamOne.close error " + e.getMessage());
                    }
                }

                // Builds the .wav in the output directory from the temporary PCM file, with fixed
                // format arguments.
                FileUtil.convertPcm2Wav(mOutPutPcmDir + File.separator + mPcmFileName, mOutPutDir + File.separator
                        + mWaveFileName, 44100, 2, 16);
                haEventInfo.setEndTime(System.currentTimeMillis());
                haEventInfo.setResultDetail("0");
                HianalyticsEventAudioAbility.postEvent(haEventInfo, functionModule, "file");
                if (changeSoundCallback != null) {
                    SmartLog.d(TAG, "onSuccess");
                    changeSoundCallback.onSuccess(mOutPutDir + File.separator + mWaveFileName);
                }
                // Runs after onSuccess, deleting the temporary PCM file and clearing the working
                // flag.
                release();
            }
        });
    }

    /**
     * get temporary pcm file name
     *
     * @return name
     */
    private String genPcmAudioName() {
        // DATE_FORMAT_PATTERN prefix, then the current milliseconds, then .pcm; two calls in the
        // same millisecond give the same name.
        return new StringBuilder().append(new SimpleDateFormat(DATE_FORMAT_PATTERN)
                .format(new Date())).append(System.currentTimeMillis()).append(".pcm").toString();
    }

    /**
     * get output wav file name
     *
     * @return name
     */
    private String genWaveAudioName() {
        // Same scheme as the PCM name but ending in .wav.
        return new StringBuilder().append(new SimpleDateFormat(DATE_FORMAT_PATTERN)
                .format(new Date())).append(System.currentTimeMillis()).append(SUFFIX).toString();
    }

    /**
     * check whether the file name is legal or illegal
     *
     * @param name        file name
     * @return true if the name is a valid file name
     */
    private boolean isFileNameAvailable(String name) {
        if (name == null) {
            return false;
        }
        // Names over 127 characters are rejected before the .wav suffix is added, so a final name
        // can reach 131 characters.
        name = name.trim();
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        if (name.length() > NAME_MAX_LENGTH) {
            return false;
        }

        return FileUtil.isValidFileName(name);
    }

    private void savePcmToFile(byte[] pcmData) {
        // Creates mOutPutDir if it is gone, though the data itself goes to the PCM stream in the
        // cache directory.
        File outputFile = new File(mOutPutDir);
        if (!outputFile.exists()) {
            boolean res = outputFile.mkdirs();
            SmartLog.d(TAG, "savePcmToFile mkdirs : " + res);
        }

        if (pcmData == null) {
            SmartLog.e(TAG, "savePcmToFile pcmData == null");
            return;
        }
        try {
            // A write error is logged and that package is lost, while the loop carries on.
            mPcmBufferedOutputStreamOne.write(pcmData);
        } catch (IOException e) {
            SmartLog.e(TAG, "savePcmToFile error + " + e.getMessage());
        }
    }
}
