/*
 * Produces waveform level data for the thumbnail cache. convertWave converts an input to a wave
 * file through FFmpeg under a timeout watchdog. VolumeConvertThread parses a decoded wave into a
 * cache folder unless stored thumbnail data with a matching checksum shows it is current.
 * saveWaveThumbnail then builds levels 20, 40 up to 2560 from level 10, each by halving the
 * previous one, and saves the thumbnail record under "file_db". Level files hold frames of two
 * bytes per channel, high byte first.
 */
package com.huawei.hms.audioeditor.sdk.codec;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.utils.StringUtils;
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.IWaveFormCallback;
import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.ThumbnailCacheProvider;
import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.ThumbnailData;
import com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegCmd;
import com.huawei.hms.audioeditor.sdk.util.FileDigest;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class WaveUtils {
    public static void convertWave(String input, String output, OnTransformCallBack onTransformCallBack) {
        FileUtil.deleteFile(output);
        HAEAudioFormat audioFormat;
        audioFormat = HAEAudioExpansion.getInstance().getAudioFormat(input);
        final int bitDepth = audioFormat.getBitDepth();
        final int channels = audioFormat.getChannels();
        final int sampleRate = audioFormat.getSampleRate();
        // long inputs are reduced to a single channel
        final int durationValue = audioFormat.getDuration() > 20 * 60 * 1000000L ? 1 : channels;
        // The command array is built once and reused unchanged for every retry the watchdog
        // starts.
        String[] waveCommand = new UnsupportedAttestationException
                .Builder(input, output)
                .setBitDepth(bitDepth).setChannels(durationValue).setSampleRate(sampleRate)
                .build().getCommand();
        // One-element arrays let the callback proxy and the watchdog thread see each other's
        // updates.
        long[] lastTime = {System.currentTimeMillis()};
        int[] retryCount = new int[] {0};
        // These defaults are what the caller receives if the watchdog gives up and FFmpeg never
        // reported its own failure.
        int[] errorCodes = new int[] {2007};
        String[] errorMsgs = new String[] {"get wave timeout"};

        OnTransformCallBack proxy = new WaveCallbackProxy(lastTime, onTransformCallBack, errorCodes, errorMsgs);
        FFmpegCmd.execute(waveCommand,new AtomicBoolean(false),proxy);
        // The watchdog starts after one second and convertWave returns at once; results arrive
        // only through the callback.
        new Timer().schedule(
                new WaveTimeoutTask(lastTime, output, retryCount, onTransformCallBack,
                                        errorCodes,errorMsgs, waveCommand, proxy), 1000L);
    }

    /**
     * Builds the coarser volume levels from the given file and saves the thumbnail data.
     */
    public static void saveWaveThumbnail(WaveFileDecoder fileWave, String polyPath) {
        final int channels = fileWave.getChannelCount();
        long startTime = System.currentTimeMillis();
        String tempPath = polyPath;
        // Eight passes double the level name from 10 to 2560, each reading the file the previous
        // pass wrote; once a pass returns an empty path every later pass also returns empty.
        for (int i = 1; i < 9; ++i) {
            try {
                tempPath = buildVolumeFile(tempPath, channels);
            } catch (IOException e) {
                // An I/O failure deletes polyPath and stops the chain.
                FileUtil.delete(null, polyPath);
                SmartLog.e("WaveUtils", "generate volume File got exception " + e.getMessage());
                break;
            }
        }
        // The thumbnail record is keyed by the directory holding the level files, so polyPath must
        // contain a '/'.
        String fileName = polyPath.substring(0, polyPath.lastIndexOf("/"));
        ThumbnailData data = fileWave.getThumbnailData();
        // The checksum is stored only on success; VolumeConvertThread compares it to skip
        // regeneration.
        data.isSuccess = fileWave.isParseSuccess();
        if (data.isSuccess) {
            data.checkSum = fileWave.getCheckSum();
        }
        data.lastParsedPosition = fileWave.getParsedPosition(polyPath);
        ThumbnailCacheProvider.getInstance().saveThumbnailData(data, fileName, "file_db");
        SmartLog.d("WaveUtils", "form split cost " + (System.currentTimeMillis() - startTime));
    }

    // Writes the next level, named by the doubled number, with half the frames of the given file.
    private static String buildVolumeFile(String originPath, int channels) throws IOException {
        if (TextUtils.isEmpty(originPath)) {
            return "";
        }
        int extIndex = originPath.lastIndexOf("/");
        if (extIndex == -1) {
            return "";
        }
        int temp = 2;
        // The last path segment must be a number; for example .../40 yields .../80.
        int volumeValue = Integer.parseInt(originPath.substring(extIndex + 1)) * temp;
        String desPath = originPath.substring(0, extIndex) + File.separator + volumeValue;
        File volumeFile = new File(desPath);
        // Each output byte comes from two input bytes, so reading resumes at twice the
        // destination's current length; a 1000-byte level file skips 2000 source bytes.
        long position = volumeFile.length() * 2;
        // 1 MiB divides evenly into pairs of 4 * channels bytes for 1 or 2 channels; otherwise the
        // last partial pair in each chunk is not written.
        int total = 1024 * 1024;
        FileInputStream inputStream = null;
        BufferedInputStream buffInputStream = null;
        BufferedOutputStream outputStream = ThumbnailCacheProvider.createOutputStream(desPath,true);
        if (outputStream == null) {
            return "";
        }
        try {
            inputStream = new FileInputStream(originPath);
            buffInputStream = new BufferedInputStream(inputStream);
            buffInputStream.skip(position);
            byte[] data = new byte[total];
            int read;
            while ((read = buffInputStream.read(data)) > 0) {
                writeVolumeSamples(data, read, channels, outputStream);
            }
        } catch (IOException e) {
            // Rethrown as IOException after the finally block closes the streams, so
            // saveWaveThumbnail deletes the path and stops.
            throw new IOException(e);
        } finally {
            try {
                outputStream.flush();
                outputStream.close();
                if (inputStream != null) {
                    inputStream.close();
                }
                if (buffInputStream != null) {
                    buffInputStream.close();
                }
            } catch (IOException e) {
                SmartLog.e("WaveUtils", "close failed "+ e.getMessage());
            }
        }
        return desPath;
    }

    // Of each pair of frames, keeps the one whose first channel value is louder.
    private static void writeVolumeSamples(byte[] data, int size, int channels, BufferedOutputStream os) throws IOException {
        // A frame is 2 * channels bytes; each step reads a pair of frames.
        byte[][] sampleValue = new byte[2][2 * channels];
        short[] maxValue = new short[2];
        for (int i = 0; i + 4 * channels <= size; i += 4 * channels) {
            for (int j = 0; j < 2; ++j) {
                for (int c = 0; c < channels; ++c) {
                    sampleValue[j][c * 2] = data[i + j * 2 * channels + c * 2];
                    sampleValue[j][c * 2 + 1] = data[i + j * 2 * channels + c * 2 + 1];
                }
                // Only the first channel decides, read high byte first: 0x12, 0x34 gives 4660.
                maxValue[j] = (short) ((sampleValue[j][1] & 0xff) | (sampleValue[j][0] << 8));
            }
            // Ties keep the earlier frame; with first-channel values 4660 and -5000 the second
            // frame is written.
            if (Math.abs(maxValue[0]) >= Math.abs(maxValue[1])) {
                if (os != null) {
                    os.write(sampleValue[0]);
                }
            } else {
                if (os != null) {
                    os.write(sampleValue[1]);
                }
            }
        }
    }

    /**
     * Refreshes the level files of one cache folder on a worker thread. The latch, when given, is
     * counted down exactly once on every return path, while the callback gets onProgress(100) only
     * when the folder was usable.
     */
    public static class VolumeConvertThread extends Thread {

        private final WaveFileDecoder params;

        private final String path;

        private final CountDownLatch latch;

        private final IWaveFormCallback callback;

        public VolumeConvertThread(WaveFileDecoder fileVolume, String polyPath, CountDownLatch latch,
                IWaveFormCallback callback) {
            this.params = fileVolume;
            this.path = polyPath;
            this.latch = latch;
            this.callback = callback;
        }

        @Override
        public void run() {
            super.run();
            WaveFileDecoder params = this.params;
            String path = this.path;
            CountDownLatch latch = this.latch;
            IWaveFormCallback callback = this.callback;
            String wavePath = params.getWavePath();
            long startTime = System.currentTimeMillis();
            String desFile = path + File.separator + "10";
            SmartLog.i("WaveUtils", "convertVolumeValue start");
            if (StringUtils.isBlank(path) || StringUtils.isBlank(wavePath)) {
                SmartLog.e("WaveUtils", "wave file invalid");
                if (latch != null) {
                    latch.countDown();
                }
                return;
            }
            File dir = new File(path);
            if (!dir.exists() && !dir.mkdirs()) {
                SmartLog.e("WaveUtils", "make the folder failed");
                if (latch != null) {
                    latch.countDown();
                }
                return;
            }
            ThumbnailData firstData;
            // With no stored record, the decoder's thumbnail data is saved first so a record
            // exists for the folder.
            firstData = ThumbnailCacheProvider.getInstance().queryThumbnailData(path);
            if (firstData == null) {
                firstData = params.getThumbnailData();
                ThumbnailCacheProvider.getInstance().saveThumbnailData(firstData, path, "file_db");
            }
            String checkSum = FileDigest.getCheckSum(new File(wavePath), true);
            // A matching checksum from a successful earlier parse means the levels are current, so
            // parsing is skipped but completion is still reported.
            if (checkSum != null && firstData.isSuccess && TextUtils.equals(checkSum, firstData.checkSum)) {
                if (latch != null) {
                    SmartLog.i("WaveUtils", "no need to regenerate, just return " + latch.getCount());
                    latch.countDown();
                }
                if (callback != null) {
                    callback.onProgress(100);
                }
                return;
            }
            params.parseFile(path);
            if (params.isParseSuccess()) {
                // saveWaveThumbnail is given path/10, so the doubling chain starts from the level
                // named 10.
                WaveUtils.saveWaveThumbnail(params, desFile);
                // A decoded wave is deleted only when it is not the source file and decoding has
                // finished.
                if (!params.isSourceWave()) {
                    if (params.isDecodeFinished()) {
                        FileUtil.deleteWithoutToast(null, wavePath);
                    }
                }
            } else {
                SmartLog.e("WaveUtils", "parseFile faied");
            }

            // Completion is reported even when parsing failed.
            if (latch != null) {
                SmartLog.i("WaveUtils", "convertVolumeValue end " + latch.getCount());
                latch.countDown();
            }
            if (callback != null) {
                callback.onProgress(100);
            }
            SmartLog.d("WaveUtils", "convertToVolumeValue time cost " + (System.currentTimeMillis() - startTime) + " ms");

        }
    }
}
