/*
 * Turns audio files into cached WAV data and volume waveforms, and serves volume objects for
 * thumbnail requests from that cache. Paths pass through a FIFO queue that convertNext handles one
 * at a time. It either parses a cached or directly usable WAV on a VolumeConvertThread, or starts
 * an FFmpeg conversion; once conversion ends, onConvertFinished parses the result and moves to the
 * next path. A path may have a CountDownLatch in waveLatches that is counted down when its work
 * ends, which is how updateVolumeObjects and other callers wait. Callers get an id from
 * generateThumbNailRequestId before calling updateVolumeObjects, and interrupt or releaseAll stop
 * requests. The static methods that take a manager argument reach its private state from outside
 * the instance.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioVolumeCallback;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.huawei.hms.audioeditor.sdk.codec.WaveFileDecoder;
import com.huawei.hms.audioeditor.sdk.codec.WaveUtils;
import com.huawei.hms.audioeditor.sdk.codec.WaveUtils.VolumeConvertThread;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioUtils;
import com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegCmd;
import com.huawei.hms.audioeditor.sdk.util.CodecUtil;
import com.huawei.hms.audioeditor.sdk.util.FileDigest;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 波形缩略图生成管理类
 * 单例
 */
public class WaveformManager {

    /**
     * Live thumbnail requests found by the ids generateThumbNailRequestId hands out. The
     * copy-on-write list lets interrupt and updateVolumeObjects iterate a snapshot while entries
     * are added or removed.
     */
    private final CopyOnWriteArrayList<ThumbnailRequest> requests = new CopyOnWriteArrayList<>();

    /**
     * 请求自增标记
     */
    private long requestCounter = 0;

    /**
     * 待转换wave的音频文件列表
     */
    private final Queue<String> toWaveFileList = new ConcurrentLinkedQueue<>();

    /**
     * 正在转换wave
     */
    private boolean converting = false;

    /**
     * 转换wave，原始音量解析任务执行锁
     */
    private final Map<String, CountDownLatch> waveLatches = new HashMap<>();

    /**
     * One WaveFileDecoder per source path, created by getDecoder and dropped by removePath, so
     * repeated parses of a path reuse the same decoder.
     */
    private final Map<String, WaveFileDecoder> decoderMap = new HashMap<>();

    /**
     * 当前wave待生成路径
     */
    private String outputWavePath;

    /**
     * 当前转wave文件路径
     */
    private String currentFilePath;

    /**
     * 当前转wave文件时长
     */
    private long audioDuration;

    /**
     * 当前转wave任务的时间戳
     */
    private long convertStartTime;

    /**
     * 波形图生成回调
     */
    private IWaveFormCallback waveFormCallback;

    /**
     * 当前生成波形图的CountDownLatch执行
     */
    private CountDownLatch currentLatch = null;

    /**
     * 已经释放
     */
    private boolean released;

    /**
     * Monitor used only by interrupt, so stopping a request does not wait for the synchronized
     * methods that hold this manager's own monitor.
     */
    private final Object lock = new Object();

    /**
     * 获取WaveformManager单例
     *
     * @return WaveformManager
     */
    @KeepOriginal
    public static WaveformManager getInstance() {
        // InstanceHolder's static field is set once when that class is first loaded, so every call
        // returns the same manager.
        return InstanceHolder.getManager();
    }

    /**
     * 原始音量转换wave接口
     */
    OnTransformCallBack transformCallBack = new WaveConvertCallBack(this);

    /**
     * 获取音频缓存文件
     *
     * @param filePath 音频文件路径
     * @return 音频缓存文件
     * @throws IOException IO异常
     */
    @KeepOriginal
    public String getWaveCacheFile(String filePath) throws IOException {
        // Returns null instead of a cache path when FileUtil rejects the path; otherwise the
        // thumbnail cache supplies the path and may throw IOException.
        if (!FileUtil.checkFileValid(filePath)) {
            return null;
        }
        return ThumbnailCacheProvider.ThumbnailCache.getInstance().getWaveCachePath(filePath);
    }

    /**
     * 生成音频波形图
     *
     * @param filePaths     音频路径
     * @param mLatch        countdownlatch
     * @param waveFormCallback 波形图生成回调
     */
    @KeepOriginal
    public synchronized void generateWaveThumbnailCache(List<String> filePaths, CountDownLatch mLatch,
                                                        IWaveFormCallback waveFormCallback) {
        if (filePaths == null || filePaths.size() == 0) {
            return;
        }
        for(String filePath : filePaths) {
            if (new File(filePath).exists()) {
                // The callback is kept on the manager and used for every later conversion,
                // replacing any earlier one. It is only set when at least one listed file exists.
                this.waveFormCallback = waveFormCallback;
                enqueueWaveFile(filePath, mLatch);
            } else {
                SmartLog.w("WaveformManager", "input file not exit");
                // Each missing file counts the latch down once, so a caller waiting on it is not
                // held up by files that do not exist.
                if (mLatch != null) {
                    mLatch.countDown();
                }
            }
        }
    }

    /**
     * 生成音频波形图
     *
     * @param filePaths     音频路径
     * @param mLatch        countdownlatch
     */
    @KeepOriginal
    public synchronized void generateWaveThumbnailCache(List<String> filePaths, CountDownLatch mLatch) {
        if (filePaths == null || filePaths.size() == 0) {
            return;
        }
        // As in the callback overload, a missing file counts the latch down here so a waiter
        // sized to the list size is not left blocked.
        currentLatch = mLatch;
        for(String filePath : filePaths) {
            if (new File(filePath).exists()) {
                // Unlike the other overload, this one leaves waveFormCallback unchanged, so
                // progress still goes to the last callback that was stored.
                enqueueWaveFile(filePath, mLatch);
            } else {
                SmartLog.w("WaveformManager", "input file not exit");
                if (mLatch != null) {
                    mLatch.countDown();
                }
            }
        }
    }

    /**
     * 清除音频波形缓存
     *
     * @param filePaths     音频路径
     */
    @KeepOriginal
    public synchronized void cleanWaveThumbnailCache(List<String> filePaths) {
        if (filePaths == null || filePaths.size() == 0) {
            return;
        }
        for (String path : filePaths) {
            // For each path, the queued entry, latch and decoder are dropped, then the thumbnail
            // cache and the wave cache are deleted. An IOException on one path is logged and the
            // loop moves on to the next path.
            try {
                String cacheFile = ThumbnailCacheProvider.ThumbnailCache.getInstance().getThumbnailCachePath(path);
                removePath(path);
                FileUtil.delete(null, cacheFile);
                FileUtil.delete(null, ThumbnailCacheProvider.ThumbnailCache.getInstance().getWaveCachePath(path));
            } catch (IOException e) {
                SmartLog.e("WaveformManager","get File got exception");
            }
        }
    }

    /**
     * 生成波形图配置
     * type解析：1、2为10ms，3为20ms，4、5为40ms，6、7为80ms，8为160ms，9为320ms，其余为25ms
     *
     * @param saveToCache  是否保存cache
     * @param startTime    起始时间
     * @param endTime      结束时间
     * @param space_time   空间时间级别
     * @return 配置
     */
    @KeepOriginal
    public ThumbnailCodecConfig getThumbnailConfig(boolean saveToCache, long startTime, long endTime, int space_time) {
        ThumbnailCodecConfig config = new ThumbnailCodecConfig();
        config.setStartTime(startTime);
        config.setEndTime(endTime);
        // unit 1s
        long unit = 1000;
        BigDecimal u = new BigDecimal(Double.toString(unit));
        BigDecimal num0 = new BigDecimal(Double.toString(40));
        // 1000.0 / 40.0 at scale 10 gives 25.0000000000, so levels outside 1 to 9, such as 0 or
        // 12, get a 25 ms interval.
        long space = u.divide(num0, 10, BigDecimal.ROUND_HALF_UP).longValue();
        switch (space_time) {
            case 1:
                space = 10;
                break;
            case 2:
                space = 10;
                break;
            case 3:
                space = 20;
                break;
            case 4:
                space = 40;
                break;
            case 5:
                space = 40;
                break;
            case 6:
                space = 80;
                break;
            case 7:
                space = 80;
                break;
            case 8:
                space = 160;
                break;
            case 9:
                space = 320;
                break;
            default:
                break;
        }
        config.setSpaceTimeMs(space);
        config.setSaveToCache(saveToCache);
        return config;
    }

    /**
     * 产生空间时间相关波形图缩略图
     *
     * @param requestId    请求ID
     * @param filePath     音频路径
     * @param config       配置类
     * @param audioVolumeObject 音量对象列表
     * @param callback     回调
     */
    @KeepOriginal
    public void updateVolumeObjects(String requestId, String filePath, ThumbnailCodecConfig config, List<HAEAudioVolumeObject> audioVolumeObject, final HAEAudioVolumeCallback callback) {
        SmartLog.i("WaveformManager","updateVolumeObjects start");
        try {
            ThumbnailRequest thumbnailRequest = null;
            // Looks for the request whose id equals requestId; entries without a state are logged
            // and skipped.
            for (ThumbnailRequest request : requests) {
                if (request == null || request.state == null) {
                    SmartLog.e("WaveformManager","get the bean is null");
                    continue;
                }
                if (RequestState.getRequestId(request.state).equals(requestId)) {
                    thumbnailRequest = request;
                    break;
                }
            }
            if(thumbnailRequest == null) {
                SmartLog.e("WaveformManager","can't get the requestId " + requestId);
                // Error code 2008 marks invalid input (unknown id, missing objects or config, bad
                // file or times). Code 2007 marks a failure to build or read the wave cache.
                if (callback != null) {
                    callback.onAudioFail(2008,"can't get the requestId ");
                }
                return;
            }
            if(audioVolumeObject == null) {
                SmartLog.e("WaveformManager","can't get the volumeObjects ");
                if (callback != null) {
                    callback.onAudioFail(2008,"can't get the volumeObjects ");
                }
                return;
            }
            if (config == null) {
                SmartLog.e("WaveformManager","can't get the ThumbnailCodecConfig ");
                if (callback != null) {
                    callback.onAudioFail(2008,"can't get the ThumbnailCodecConfig ");
                }
                return;
            }
            if (!FileUtil.checkFileValid(filePath)) {
                SmartLog.e("WaveformManager","checkFileValid");
                if (callback != null) {
                    callback.onAudioFail(2008,"filePath: check file invalid ");
                }
                return;
            }
            long duration = AudioUtils.getDurationTime(filePath);
            // Times must satisfy 0 <= start < end <= duration. For example, start 0 with end equal
            // to the duration passes, while end equal to start fails.
            if (config.getStartTime() < 0 || config.getEndTime() < 0 || config.getEndTime() <= config.getStartTime() ||
                    config.getEndTime() > duration) {
                SmartLog.e("WaveformManager","duration is illegal");
                if (callback != null) {
                    callback.onAudioFail(2008, "config: startTime or endTime  invalid ");
                }
                return;
            }
            long space_time = config.getSpaceTimeMs();
            String wavPath = ThumbnailCacheProvider.ThumbnailCache.getInstance().getThumbnailCachePath(filePath);
            // A null cache path ends the call without calling the callback.
            if (wavPath == null) {
                SmartLog.e("WaveformManager","file doesn't exist");
                return;
            }
            // The thumbnail cache path serves as a folder holding one file per interval. A failed
            // mkdirs is only logged here; the cacheDir check below then fails the call with 2007.
            File destFolder = new File(wavPath);
            if (!destFolder.exists() && !destFolder.mkdirs()) {
                SmartLog.e("WaveformManager", "create the folder path failed.");
            }
            File cacheDir = new File(wavPath);
            // 此时cache应该已存在
            ThumbnailData thumbnailData = ThumbnailCacheProvider.ThumbnailCache.getInstance().readThumbnailData(wavPath);
            // With no cached metadata yet, the file is queued with a fresh latch, or, if the path
            // already has a registered latch, that latch is waited on instead. The check and the
            // enqueue run under this manager's monitor so they do not interleave with other
            // enqueues.
            if (thumbnailData == null) {
                CountDownLatch latch = new CountDownLatch(1);
                SmartLog.e("WaveformManager", "cache not exit, generateWaveThumbnailCache.");
                synchronized (this) {
                    if (!waveLatches.containsKey(filePath)) {
                        enqueueWaveFile(filePath, latch);
                    } else{
                        latch = waveLatches.get(filePath);
                    }
                }
                // A path registered with a null latch leaves nothing to wait on, so the cache is
                // read again at once. Otherwise await has no timeout and this thread blocks until
                // that latch reaches zero.
                if (latch != null) {
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        SmartLog.e("WaveformManager", "countdownlatch interrupted." + e.getMessage());
                    }
                }
                thumbnailData = ThumbnailCacheProvider.ThumbnailCache.getInstance().readThumbnailData(wavPath);
            }
            if (thumbnailData == null || !cacheDir.exists()) {
                if (callback != null) {
                    callback.onAudioFail(2007, "generate wave failed");
                }
                SmartLog.e("WaveformManager", "cache wave generate failed");
                return;
            }
            // Each interval gets its own file in the cache folder, named by the millisecond value:
            // with interval 25 and folder /c/x, the target is /c/x/25.
            String targetPath = destFolder.getCanonicalPath() + File.separator + space_time;
            File targetFile = new File(targetPath);
            // The adjuster receives the cached metadata, the interval file, the caller's volume
            // objects and the config map.
            thumbnailRequest.volumeAdjuster.updateVolumeObjects(thumbnailData, targetFile, audioVolumeObject, config.changeDataToMap());
            SmartLog.i("WaveformManager","updateVolumeObjects volumeObject size " + audioVolumeObject.size());
            // interrupt marks the request finished, so an interrupted request gets no onAudioEnd.
            if (!thumbnailRequest.state.isFinished() && callback != null) {
                callback.onAudioEnd();
            }
        } catch (IOException e) {
            SmartLog.e("WaveformManager", "get thumbnail failed, " + e.getMessage());
            if (callback !=null) {
                callback.onAudioFail(2007, "generate wave failed with ioexception");
            }
        }
    }

    /**
     * 创建缩略图请求
     *
     * @return 请求id
     */
    @KeepOriginal
    public synchronized String generateThumbNailRequestId() {
        // Ids are the decimal counter value, "1", "2" and so on. The counter only changes in this
        // synchronized method, so two callers never get the same id.
        requestCounter++;
        String requestId = "" + requestCounter;
        RequestState state = new RequestState();
        ThumbnailRequest thumbnailRequest = new ThumbnailRequest();
        // The adjuster is built around the same RequestState object that is stored on the request.
        thumbnailRequest.volumeAdjuster = new VolumeAdjuster(state);
        RequestState.setRequestId(state, requestId);
        SmartLog.i("WaveformManager", "Create New Thumbnail Request :" + RequestState.getRequestId(state));
        thumbnailRequest.state = state;
        this.requests.add(thumbnailRequest);
        return requestId;
    }

    /**
     * 停止缩略图请求
     *
     * @param requestId  请求id
     */
    @KeepOriginal
    public void interrupt(String requestId) {
        // 1: 轮询requests，获取ThumbnailRequest对象
        synchronized (lock) {
            if (requests.size() == 0) {
                return;
            }
            Iterator<ThumbnailRequest> iterator = requests.listIterator();
            boolean isFound = false;
            while (iterator.hasNext()) {
                ThumbnailRequest thumbnailRequest = iterator.next();
                if (thumbnailRequest == null || thumbnailRequest.state == null) {
                    SmartLog.e("WaveformManager", "get the bean is null");
                    continue;
                }
                if (RequestState.getRequestId(thumbnailRequest.state).equals(requestId)) {
                    // The removal goes through the list because a copy-on-write iterator works on
                    // a snapshot and does not support remove. The snapshot also keeps this loop
                    // from seeing the removal.
                    this.requests.remove(thumbnailRequest);
                    isFound = true;
                    // 3: 并将对应的interrupt字段设定为true
                    thumbnailRequest.flags.put("interrupt", true);
                    RequestState.markFinished(thumbnailRequest.state, true);
                    // 4：利用拿到的ThumbnailRequest对象，volumeAdjuster属性interrupt
                    thumbnailRequest.volumeAdjuster.interrupt();
                    // 5: finish字段为false时，将其置为true
                    if (null != thumbnailRequest.flags.get("finish") &&
                            !thumbnailRequest.flags.get("finish")) {
                        SmartLog.i("WaveformManager", "waiting finished");
                        thumbnailRequest.flags.put("finish", true);
                        RequestState.markFinished(thumbnailRequest.state, true);
                    }
                    // 并把state的finished设置为true
                    RequestState.markFinished(thumbnailRequest.state, true);
                    SmartLog.i("WaveformManager", "Release Thumbnail Success : " + requestId);
                    break;
                }
            }
            if (!isFound) {
                SmartLog.e("WaveformManager", "this id is not found " + requestId);
            }
        }
    }

    /**
     * 释放地址为filePath的音频相关资源
     *
     * @param filePath  音频路径
     */
    @KeepOriginal
    public synchronized void release(String filePath) {
        SmartLog.i("WaveformManager", "release");
        // Null or empty paths are ignored.
        if (TextUtils.isEmpty(filePath)) {
            SmartLog.e("WaveformManager", "input path is empty");
            return;
        }
        released = false;
        // Only the file being converted right now has an FFmpeg job to cancel, and the comparison
        // ignores case. A merely queued path just loses its queue entry, latch and decoder.
        if (filePath.equalsIgnoreCase(currentFilePath)) {
            FFmpegCmd.setCancel(true);
        }
        removePath(filePath);
    }

    /**
     * 释放所有音频相关资源，一般释放时调用
     */
    @KeepOriginal
    public synchronized void releaseAll() {
        SmartLog.i("WaveformManager", "releaseAll");
        // Cancels any running FFmpeg conversion; queued paths, latches and decoders are dropped
        // after counting each latch down once.
        released = true;
        toWaveFileList.clear();
        for (CountDownLatch waveLatch : waveLatches.values()) {
            if (waveLatch != null) {
                waveLatch.countDown();
            }
        }
        waveLatches.clear();
        decoderMap.clear();
        FFmpegCmd.setCancel(true);
        if (requests.isEmpty()) {
            return;
        }
        // Every request is interrupted and the list is then cleared, so later updateVolumeObjects
        // calls with old ids fail with 2008.
        for (ThumbnailRequest requestBean : requests) {
            if (requestBean == null) {
                continue;
            }
            requestBean.flags.put("interrupt", true);
            if (requestBean.volumeAdjuster != null) {
                requestBean.volumeAdjuster.interrupt();
            }
        }
        requests.clear();
    }

    /**
     * 判断音频是否有效
     *
     * @param filePath 音频路径
     * @return boolean
     */
    @KeepOriginal
    public boolean isValidAudio(String filePath) {
        // Any non-zero result from CodecUtil.verificationAudio counts as invalid.
        if (CodecUtil.verificationAudio(filePath) != 0) {
            SmartLog.w("WaveformManager", "error path ");
            return false;
        }
        return true;
    }

    private void convertNext() {
        SmartLog.i("WaveformManager", "start convertNext");
        // An empty queue resets the current conversion state, and the check below then returns.
        if (toWaveFileList.peek() == null) {
            SmartLog.i("WaveformManager", "toWaveFile list is null");
            //若待转文件列表为空
            converting = false;
            outputWavePath = null;
            currentLatch = null;
        }
        // Only one FFmpeg conversion runs at a time. While converting is true, new paths wait in
        // the queue until onConvertFinished calls this method again.
        if (converting || toWaveFileList.peek() == null) {
            return;
        }
        //若待转文件列表不为空
        currentFilePath = toWaveFileList.poll();
        if (null == currentFilePath) {
            return;
        }
        SmartLog.i("WaveformManager", "convertNext, toWaveFileList.size:" + toWaveFileList.size());
        String filePath = currentFilePath;
        try {
            //获取音频文件名称和扩展名称
            int nameStart = filePath.lastIndexOf("/");
            int suffixStart = filePath.lastIndexOf(".");
            // Paths with no slash or no dot are skipped; their latch is counted down and the next
            // queued file is started.
            if (nameStart == -1 || suffixStart == -1) {
                CountDownLatch skippedLatch = waveLatches.get(filePath);
                removePath(filePath);
                if (skippedLatch != null) {
                    skippedLatch.countDown();
                }
                convertNext();
                return;
            }
            // For /sdcard/music/song.mp3, fileName is "/song" (leading slash included) and the
            // suffix is ".mp3". The converted file therefore becomes the wave cache path followed
            // by /song.wav.
            String fileName = filePath.substring(nameStart, suffixStart);
            String fileSuffixName = filePath.substring(suffixStart);
            String targetPath = ThumbnailCacheProvider.ThumbnailCache.getInstance().getWaveCachePath(filePath);
            String cacheFile = ThumbnailCacheProvider.ThumbnailCache.getInstance().getThumbnailCachePath(filePath);
            //是否为wav文件，在缓存中查询是否存在相应的pcm数据，若存在，则不在转换而是使用缓存数据
            boolean isWavFile = false;
            // A .wav source that passes the format check below is read in place instead of being
            // converted.
            if (".wav".equalsIgnoreCase(fileSuffixName)) {
                WaveFileDecoder decoder = new WaveFileDecoder(filePath, true);
                //判断当前wav文件是否在缓存中存在，并且缓存数据有效，则在不进行重新解码
                ThumbnailData checkThumbnailData = ThumbnailCacheProvider.ThumbnailCache.getInstance().readThumbnailData(cacheFile);
                ThumbnailData thumbnailData = decoder.getThumbnailData();
                int bitsPerSample = decoder.getBitsPerSample();
                long sampleRate = decoder.getSampleRate();
                int channelCount = decoder.getChannelCount();
                long dataSize = decoder.getDataSize();
                //单声道 && 8位或16位 && 采样率 <= 48000 && 数据长度小于0xFFFFFFFF
                if (channelCount == 1 && (bitsPerSample == 8 || bitsPerSample == 16) && sampleRate <= 48000
                        && dataSize < 0xFFFFFFFFL) {
                    // The decoder's metadata is saved with its checksum only when the cache has no
                    // entry yet; an existing entry is left for the checksum comparison below.
                    thumbnailData.checkSum = decoder.getCheckSum();
                    if (checkThumbnailData == null) {
                        ThumbnailCacheProvider.ThumbnailCache.getInstance().saveThumbnailData(thumbnailData, cacheFile, "file_db");
                    }
                    isWavFile = true;
                }
            }
            if (isWavFile) {
                SmartLog.d("WaveformManager", "the source file is wave file");
                targetPath = filePath;
            } else {
                targetPath += fileName + ".wav";
            }
            File targetFile = new File(targetPath);
            ThumbnailData thumbnailData = ThumbnailCacheProvider.ThumbnailCache.getInstance().readThumbnailData(cacheFile);
            // The cache counts as valid only when its stored checksum equals the checksum of the
            // WAV that would be parsed now, either the source itself or the earlier converted
            // file. A null or different checksum leads to conversion.
            String checkSum = FileDigest.getCheckSum(targetFile, true);
            boolean hasGeneratedData = thumbnailData != null && checkSum != null
                    && TextUtils.equals(checkSum, thumbnailData.checkSum);
            convertStartTime = System.currentTimeMillis();
            if (hasGeneratedData) {//有缓冲
                // No conversion is needed here, so the next queued file is started before this one
                // is parsed. The local filePath keeps this file's path because that call can
                // change currentFilePath and clear currentLatch.
                convertNext();
                //若latch已经过期，检查有无新的latch，若有，则替换旧的
                if (waveLatches.containsKey(filePath) || currentLatch == null || currentLatch.getCount() == 0) {
                    currentLatch = waveLatches.get(filePath);
                }
                //读取pcm转换wav音量波形数据
                WaveFileDecoder decoder = getDecoder(filePath, targetPath, false);
                decoder.setVolumeBalance(true);
                decoder.setUseCache(true);
                // This branch never reaches startParseWaveForm; the latch and the progress
                // callback go to the VolumeConvertThread instead.
                new VolumeConvertThread(decoder, cacheFile, currentLatch, waveFormCallback).start();
            } else {//没有缓冲
                // converting stays true until onConvertFinished or an outside setConverting call
                // clears it. outputWavePath is where startParseWaveForm later reads the converted
                // WAV.
                converting = true;
                outputWavePath = targetPath;
                WaveUtils.convertWave(filePath, targetPath, transformCallBack);
            }
        } catch (IOException e) {
            SmartLog.e("WaveformManager", "generateWaveThumbnailCache failed, " + e.getMessage());
        }
    }

    private void onConvertFinished() {
        // cost is the wall-clock time since convertNext started this file.
        long cost = System.currentTimeMillis() - convertStartTime;
        SmartLog.d("WaveformManager", "convertToWave cost " + cost + " ms");
        converting = false;
        boolean parseFlag = true;
        // Parsing must come before removePath because startParseWaveForm only works while the path
        // still has an entry in waveLatches. This call can block for up to 60 s.
        startParseWaveForm(parseFlag);
        if (waveFormCallback != null) {
            waveFormCallback.onProgress(100);
        }
        // 3.处理结束，移除已完成音频文件路径对应的请求等
        removePath(currentFilePath);
        // 4.获取下一个文件路径，若存在，运行next任务
        convertNext();
    }

    private void startParseWaveForm(boolean volumeBalance) {
        // A path with no entry in waveLatches, for example after release, is not parsed. An entry
        // whose value is null is still parsed.
        boolean startParseWave = waveLatches.containsKey(currentFilePath);
        if (startParseWave) {
            //解析PCM数据
            String outputPcmPath;
            try {
                outputPcmPath = ThumbnailCacheProvider.ThumbnailCache.getInstance().getThumbnailCachePath(currentFilePath);
            } catch (IOException e) {
                SmartLog.e("WaveformManager", "get the file cache file failed");
                return;
            }
            // The decoder reads outputWavePath, the WAV the conversion just wrote, and is kept in
            // decoderMap under the source path.
            WaveFileDecoder decoder = getDecoder(currentFilePath, outputWavePath, volumeBalance);
            currentLatch = waveLatches.get(currentFilePath);
            // The thread gets its own one-shot latch and no progress callback. Waiting on that
            // latch here means the path's latch is counted down only after parsing.
            CountDownLatch parseLatch = new CountDownLatch(1);
            VolumeConvertThread convertThread = new VolumeConvertThread(decoder, outputPcmPath, parseLatch, null);
            convertThread.start();
            if (null != currentLatch) {
                SmartLog.i("WaveformManager", "ConvertThread start, mLatch size is:" + currentLatch.getCount());
            } else {
                SmartLog.i("WaveformManager", "ConvertThread start, mLatch size is null");
            }
            try {
                // Waits at most 60000 ms, that is 60 s; after a timeout or an interrupt, the
                // path's latch is counted down anyway.
                parseLatch.await(60000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                SmartLog.w("WaveformManager", "startParseWaveForm interrupted, " + e.getMessage());
            }
            if (null != currentLatch) {
                currentLatch.countDown();
            }
        }
    }

    private void enqueueWaveFile(String filePath, CountDownLatch mLatch) {
        // A path's latch is replaced once it has run out (its earlier request ended); a caller that
        // comes while the path is pending has its own latch counted down when the pending one is.
        CountDownLatch registered = waveLatches.get(filePath);
        if (registered == null || registered.getCount() == 0) {
            // A null mLatch is stored as it is, which still marks the path as registered for
            // startParseWaveForm.
            waveLatches.put(filePath, mLatch);
        } else if (mLatch != null && mLatch != registered) {
            new Thread(() -> {
                try {
                    registered.await();
                } catch (InterruptedException e) {
                    SmartLog.w("WaveformManager", "enqueueWaveFile interrupted, " + e.getMessage());
                }
                mLatch.countDown();
            }).start();
        }
        SmartLog.i("WaveformManager", "put to the toWaveFileList. filePath：" + new File(filePath).getName());
        // 往列表中添加数据，如果有现存的则不添加，使用offer而不是add
        if (!toWaveFileList.contains(filePath)) {
            if (!toWaveFileList.offer(filePath)) {
                SmartLog.e("WaveformManager", "put to the list failed.");
            }
        }
        // convertNext returns at once while another conversion is running, so the path stays
        // queued until then.
        convertNext();
    }

    private WaveFileDecoder getDecoder(String filePath, String targetPath, boolean volumeBalance) {
        // The first call for a path fixes which file the decoder reads. Later calls reuse that
        // decoder and only update the volume-balance flag.
        WaveFileDecoder decoder = decoderMap.get(filePath);
        if (decoder == null) {
            decoder = new WaveFileDecoder(targetPath, false);
            decoderMap.put(filePath, decoder);
        }
        decoder.setVolumeBalance(volumeBalance);
        return decoder;
    }

    private void removePath(String filePath) {
        SmartLog.i("WaveformManager", "removePath, filePath:" + new File(filePath).getName() + " toWaveFileList.size:" +
                toWaveFileList.size());
        // Removing a latch does not count it down; code that must release waiters counts it down
        // first, as the skip branch in convertNext does.
        waveLatches.remove(filePath);
        toWaveFileList.remove(filePath);
        decoderMap.remove(filePath);
    }

    /**
     * These static methods take the manager as an argument and read or change its private
     * conversion state from outside the instance.
     */
    public static String getOutputWavePath(WaveformManager manager) {
        return manager.outputWavePath;
    }

    public static long getAudioDuration(WaveformManager manager) {
        return manager.audioDuration;
    }

    /**
     * Returns the value just stored.
     */
    public static long setAudioDuration(WaveformManager manager, long audioDuration) {
        manager.audioDuration = audioDuration;
        return audioDuration;
    }

    public static void countDownCurrentLatch(WaveformManager manager) {
        // Counts down the latch registered for the file now being converted, and does nothing if
        // there is none.
        CountDownLatch latch = manager.waveLatches.get(manager.currentFilePath);
        if (latch != null) {
            latch.countDown();
        }
    }

    public static void removeFilePath(WaveformManager manager, String filePath) {
        manager.removePath(filePath);
    }

    public static boolean setConverting(WaveformManager manager, boolean converting) {
        manager.converting = converting;
        return converting;
    }

    public static void finishConvert(WaveformManager manager, String filePath) {
        // Runs the end-of-conversion sequence for currentFilePath: parse, report 100, remove the
        // path, start the next one.
        manager.onConvertFinished();
    }

    public static void parseWaveForm(WaveformManager manager, boolean volumeBalance) {
        manager.startParseWaveForm(volumeBalance);
    }

    public static IWaveFormCallback getWaveFormCallback(WaveformManager manager) {
        return manager.waveFormCallback;
    }

    public static String getCurrentFilePath(WaveformManager manager) {
        return manager.currentFilePath;
    }

    public static void convertNextFile(WaveformManager manager) {
        manager.convertNext();
    }

    /**
     * True after releaseAll until release(String) is next called, which sets it back to false.
     */
    public static boolean isReleased(WaveformManager manager) {
        return manager.released;
    }

    /**
     * Holder idiom: the JVM initialises instance once, when this class is first used.
     */
    public static class InstanceHolder {
        private static final WaveformManager instance = new WaveformManager();

        public static WaveformManager getManager() {
            return instance;
        }
    }

    /**
     * Id and completion flag of one request; the static helpers read and set them on a given state
     * object.
     */
    public static class RequestState {
        //请求id
        private String requestId;

        //表明是否完成
        private boolean finished;

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        /**
         * Sets finished and returns the value that was set.
         */
        public static boolean markFinished(RequestState state, boolean b) {
            return state.finished = b;
        }

        public static String getRequestId(RequestState state) {
            return state.requestId;
        }

        public static String setRequestId(RequestState state, String requestId) {
            state.requestId = requestId;
            return requestId;
        }
    }

    /**
     * 缩略图请求的封装类
     */
    public static class ThumbnailRequest {
        /**
         * Per-request flags by name: the shown code writes "interrupt" and reads and writes
         * "finish".
         */
        Map<String, Boolean> flags = new HashMap<>();

        VolumeAdjuster volumeAdjuster;

        RequestState state;

        /**
         * Private constructor: only WaveformManager creates requests, in
         * generateThumbNailRequestId.
         */
        private ThumbnailRequest() {
        }
    }

}
