/*
 * Decodes one audio file with HmcAudioDecoder and hands out PCM in fixed-size packets of nominally
 * 40 ms, scaled by playback speed. The constructor reads the format and duration through
 * AudioDurationParser. prepare must run before reading, since it creates the decoder and sizes the
 * packet buffer. The decoder callback feeds bytes to assemblePacket, which cuts them into
 * sizeOfFortyMs chunks on queueOFByte. getPcmDataUseCache polls that queue and keeps calling
 * decodeFrame until a packet appears or finished is set. seekTo, or a large jump between requested
 * times, sets a flag, and the next read repositions the decoder and drops buffered data. done
 * releases the resources.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.media.MediaFormat;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.codec.LogTextBuilder;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.math.BigDecimal;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Decode engine
 *
 */
public class AudioDecodeEngine {
    /**
     * Suffixed with hashCode in the constructor so log lines from concurrent engines can be told
     * apart.
     */
    private String tag;

    // buffer being filled up to one 40 ms packet of pcm
    private byte[] wav40ms;

    /**
     * Bytes per sample frame across all channels; set in prepare and used to keep packet sizes
     * whole frames.
     */
    private int oneSampleSize;

    /**
     * Number of bytes already written into wav40ms; 0 means no partial packet is pending.
     */
    private int increaseSizeOfmFortyMsBytes;

    /**
     * Current packet length in bytes, always rounded up to a multiple of oneSampleSize after
     * prepare or setSpeed.
     */
    private int sizeOfFortyMs;

    private String cachePath;

    private String path;

    /**
     * Duration in microseconds, compared with the request time after it is multiplied by 1000.
     */
    private long durationTime;

    private String mime;

    /**
     * Ends the decode loop in getPcmDataUseCache. It is set by the callback on finish or error, by
     * done and by setDone, and cleared when a reseek runs.
     */
    private volatile boolean finished;

    /**
     * Set by seekTo or by a large time jump; consumed on the next getPcmDataUseCache call.
     */
    private volatile boolean performanceTriggeredBySeekTo = false;

    /**
     * Target of the pending reseek, in microseconds.
     */
    private long seekTimeUs = 0;

    private int channelCount;

    private int sampleRate;

    private int bitDepth;

    private AudioDurationParser extractor;

    /**
     * Time of the previous request in milliseconds, used to detect jumps.
     */
    private long lastInputTimeMs = 0;

    private MediaFormat mediaFormat;

    private HmcAudioFrameConverter aacHmcAudioFrameConverter;

    private HmcAudioDecoder hmcAudioDecoder;

    /**
     * Completed packets waiting to be returned, each exactly as long as sizeOfFortyMs was when it
     * was filled.
     */
    private LinkedBlockingQueue<byte[]> queueOFByte = new LinkedBlockingQueue<>();

    /**
     * set by setSpeed
     */
    private float speed = 1;

    /**
     * Packet size at speed 1, recorded in prepare; setSpeed scales from it. It holds 40 only until
     * prepare runs.
     */
    private BigDecimal baseSizeOfFortyMs = new BigDecimal(40);

    /**
     * Decoder events: decoded frames go straight into assemblePacket, and both finish and error
     * set finished so the read loop stops.
     */
    private final IAudioDecodeCallback callback = new IAudioDecodeCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onDecodeAudioFrame(byte[] byteArray, long offset) {
            assemblePacket(byteArray);
        }

        @Override
        public void onFinished() {
            SmartLog.i(tag, "onFinished: ");
            finished = true;
        }

        @Override
        public void onError(int what) {
            SmartLog.i(tag, LogTextBuilder.create("onError: ").append(what).toString());
            finished = true;
        }

        @Override
        public boolean needTruncate() {
            return false;
        }

        @Override
        public boolean isSupport() {
            return false;
        }
    };

    /**
     * AudioDecode
     *
     * @param path file path
     */
    @KeepOriginal
    public AudioDecodeEngine(String path) {
        // The tag is made unique per instance before the first log line.
        this.tag = "AudioDecode";
        this.tag += hashCode();
        SmartLog.d(tag, "create AudioDecodeEngine");
        this.path = path;
        // An invalid file leaves extractor and mediaFormat null; prepare checks validity again and
        // returns false for the same file.
        if (!FileUtil.checkFileValid(this.path)) {
            return;
        }

        extractor = new AudioDurationParser(this.path);

        mediaFormat = extractor.getMediaFormat();
        // A missing format is only logged; mime then stays null after prepare.
        if (mediaFormat == null) {
            SmartLog.e(tag, "file does not have audioFormat");
        }
    }

    /**
     * feed decoded bytes into the packet assembler
     *
     * @param decode engine
     * @param byteArray byteArray
     * @param offset offset
     *
     * @ignore
     */
    public static void feedBytes(AudioDecodeEngine decode, byte[] byteArray, long offset) {
        // Lets outside code push decoded bytes in as if from the decoder; offset is ignored.
        decode.assemblePacket(byteArray);
    }

    /**
     * set done
     *
     * @param decode engine
     * @param done done
     *
     * @ignore
     */
    public static boolean setDone(AudioDecodeEngine decode, boolean done) {
        // Sets the end flag directly and echoes the value back.
        decode.finished = done;
        return done;
    }

    /**
     * release resources
     */
    @KeepOriginal
    public void done() {
        SmartLog.d(tag, "AudioDecode done");
        // done is not synchronized, so it can run during a read. Setting finished first makes the
        // read loop exit after its current decodeFrame.
        try {
            finished = true;
            if (extractor != null) {
                extractor.extractor.release();
            }
            if (aacHmcAudioFrameConverter != null) {
                aacHmcAudioFrameConverter.release();
            }

            if (hmcAudioDecoder != null) {
                hmcAudioDecoder.unInit();
                // The decoder is nulled after unInit, so a second done skips it.
                hmcAudioDecoder = null;
            }
            // Any exception during release is logged and swallowed, so done never throws.
            FileUtil.deleteFile(cachePath);
        } catch (Exception e) {
            SmartLog.e(tag, e.getMessage());
        }
    }

    /**
     * get pcm data use cache
     *
     * @param inputTime inputTime
     * @param durationTime durationTime
     * @return pcm data
     */
    @KeepOriginal
    public synchronized byte[] getPcmDataUseCache(long inputTime, long durationTime) {
        // inputTime is in milliseconds. The durationTime parameter here is the expected step
        // between calls in ms, not the file duration field.
        SmartLog.d(tag, "getPcmDataUseCache timeMs is " + inputTime + " durationTime is " + durationTime);

        // Negative request times are clamped to the start of the file.
        if (inputTime < 0) {
            inputTime = 0;
        }

        // For example, 5000 ms becomes 5,000,000 us; any request past the file duration returns
        // null without decoding.
        long timeUs = inputTime * 1000;
        if (timeUs > this.durationTime) {
            SmartLog.e(tag, "timeMs * 1000 > mExtractor.getDurationTime()");
            return null;
        }

        // A jump between calls larger than durationTime ms scaled by speed is treated as a seek, so
        // the decoder is repositioned instead of reading on.
        if (Math.abs(inputTime - lastInputTimeMs) > durationTime * speed) {
            SmartLog.e(tag, LogTextBuilder.create("Math.abs(timeMs - mLastInputTimeMs is ").append(Math.abs(inputTime - lastInputTimeMs))
                            .append(" durationTime * mSpeed is ")
                            .append(durationTime * speed).toString());
            // performance seekTo this time
            SmartLog.e(tag, "Math.abs(timeMs  - mLastInputTimeMs) > durationTime,need seek, timeMs is " + inputTime + " ,mLastInputTimeMs is " + lastInputTimeMs);
            // With durationTime 40 and speed 1.5 the threshold is 60 ms, so a request at 100 ms
            // after one at 20 ms (a jump of 80) triggers a reseek.
            performanceTriggeredBySeekTo = true;
            seekTimeUs = timeUs;
        }
        // Updated on every call, so the next jump is measured from this request.
        lastInputTimeMs = inputTime;

        // The reseek drops the partial packet and all queued packets so no audio from the old
        // position is returned. It also clears finished, so reading works again after the end of
        // file was reached.
        if (performanceTriggeredBySeekTo) {
            SmartLog.d(tag, "one: performanceTriggeredBySeekTo");
            hmcAudioDecoder.seekTo(seekTimeUs);
            wav40ms = new byte[sizeOfFortyMs];
            increaseSizeOfmFortyMsBytes = 0;
            queueOFByte.clear();
            performanceTriggeredBySeekTo = false;
            finished = false;
        }

        // Already assembled packets are returned first, without decoding more.
        byte[] audioPackage = pollPacket();
        if (audioPackage != null) {
            SmartLog.d(tag, "getAudioPackageFromQueue is not empty");
            return audioPackage;
        }
        try {
            // Decoded output reaches the queue only through callback.onDecodeAudioFrame. The loop
            // stops as soon as a packet is queued, or when finished is set by the end of file, an
            // error or done.
            do {
                System.currentTimeMillis();
                hmcAudioDecoder.decodeFrame();
                audioPackage = pollPacket();
                if (audioPackage != null) {
                    SmartLog.d(tag, "getPcmDataUseCache: return audioPackage");
                    return audioPackage;
                }
            } while (!finished);
        } catch (Exception e) {
            // A decoder exception is logged and falls through to the null return.
            SmartLog.e(tag, LogTextBuilder.create("getPcm error : ").append(e.getMessage()).toString());
        }
        SmartLog.w(tag, "getPcmDataUseCache return: null");
        // null means past the end, decoding finished with nothing queued, or an error.
        return null;
    }

    /**
     * prepare
     *
     * @return true if file is valid
     */
    @KeepOriginal
    public synchronized boolean prepare() {
        // Invalid files return false before a decoder is created.
        SmartLog.d(tag, "prepare");
        if (!FileUtil.checkFileValid(path)) {
            return false;
        }

        // The decoder reports through the shared callback, which fills queueOFByte.
        hmcAudioDecoder = new HmcAudioDecoder(path, callback);

        if (mediaFormat == null) {
            SmartLog.e(tag, "does not have mediaFormat");
        } else {
            mime = mediaFormat.getString(MediaFormat.KEY_MIME);
        }

        // Duration comes from the parser first; audioFormat's duration is used only when the
        // parser reports 0.
        this.durationTime = extractor.getDuration();

        HAEAudioFormat audioFormat = HmcAudioEncoder.getAudioInfo(path);
        // Packet sizing uses these fixed values, not the rate, depth or channels reported in
        // audioFormat.
        sampleRate = 44100;
        bitDepth = 16;
        channelCount = 2;

        if (durationTime == 0) {
            this.durationTime = audioFormat.getDuration();
        }

        SmartLog.d(tag, LogTextBuilder.create("isValidInitWithFfmpeg  mBitDepth is ").append(bitDepth)
                        .append(" rate is ").append(sampleRate)
                        .append(" channels is ").append(channelCount)
                        .toString());
        // The return value is audioFormat's validity, but the buffers below are sized either way.
        boolean audioResult = audioFormat.isValidAudio();
        // With the fixed values this gives 44100 × 2 × 16 × 40 / 8 / 1000 = 7056 bytes. The
        // division by 8 has no rounding mode, which is fine because dividing by 8 always
        // terminates.
        BigDecimal bigDecimalSizeOfFortyMs = new BigDecimal(Double.toString(sampleRate))
                .multiply(new BigDecimal(Double.toString(channelCount)))
                .multiply(new BigDecimal(Double.toString(bitDepth)))
                .multiply(new BigDecimal(Double.toString(40)))
                .divide(new BigDecimal(Double.toString(8)))
                .divide(new BigDecimal(Double.toString(1000)), 2, BigDecimal.ROUND_HALF_UP);
        // intValue drops any fractional part of the rounded result.
        sizeOfFortyMs = bigDecimalSizeOfFortyMs.intValue();
        // Kept as the speed-1 size that setSpeed scales.
        baseSizeOfFortyMs = new BigDecimal(Double.toString(sizeOfFortyMs));

        // 16 / 8 × 2 = 4 bytes per frame; 7056 is a multiple of 4, so no adjustment happens with
        // these values.
        oneSampleSize = getBitDepth() / 8 * getChannelCount();
        // byte size adjustment, make sure it is integer multiple of sample size
        int remainders = sizeOfFortyMs % oneSampleSize;
        if (remainders != 0) {
            SmartLog.e(tag, "mSizeOfFortyMs % mOneSampleSize is not zero ,is " + remainders);
            sizeOfFortyMs = sizeOfFortyMs + oneSampleSize - remainders;
        }
        SmartLog.d(tag, LogTextBuilder.create("mSizeOfFortyMs is ").append(sizeOfFortyMs)
                .append(" mOneSampleSize is ").append(oneSampleSize)
                .append("mChannelCount is ").append(channelCount)
                .append("mBitDepth is ").append(bitDepth)
                .append(" remainders ").append(remainders)
                .toString());
        // A fresh empty buffer; increaseSizeOfmFortyMsBytes is not reset here, so prepare is
        // expected on a new engine.
        wav40ms = new byte[sizeOfFortyMs];

        SmartLog.d(tag, LogTextBuilder.create("channelCount is ").append(channelCount).toString());
        if (getSampleRate() == 44100) {
            int channels = getChannelCount();
        }

        return audioResult;
    }

    /**
     * seek to
     *
     * @param timeMs timeMs
     */
    @KeepOriginal
    public synchronized void seekTo(long timeMs) {
        // Only records the target; the decoder moves on the next getPcmDataUseCache. Setting
        // lastInputTimeMs stops that call's time from also counting as a jump.
        performanceTriggeredBySeekTo = true;
        this.seekTimeUs = timeMs * 1000;
        lastInputTimeMs = timeMs;
        SmartLog.d(tag, "seekTo timeMs is " + timeMs);
    }

    /**
     * set speed
     *
     * @param speed speed
     */
    @KeepOriginal
    public void setSpeed(float speed) {
        // Call after prepare: before it, oneSampleSize is 0 and the modulo below throws
        // ArithmeticException. For example, speed 1.1 gives 7056 × 1.1 = 7761.6, truncated to
        // 7761; 7761 % 4 = 1, so the size becomes 7764.
        this.speed = speed;
        BigDecimal bigSpeed = new BigDecimal(Double.toString(this.speed));
        sizeOfFortyMs = baseSizeOfFortyMs.multiply(bigSpeed).intValue();
        // byte size adjustment, make sure it is integer multiple of sample size
        int remainders = sizeOfFortyMs % oneSampleSize;
        if (remainders != 0) {
            SmartLog.e(tag, "mSizeOfFortyMs % mOneSampleSize is not zero ,is " + remainders);
            sizeOfFortyMs = sizeOfFortyMs + oneSampleSize - remainders;
        }
        // A partly filled packet is discarded, while packets already queued keep their old size.
        wav40ms = new byte[sizeOfFortyMs];
        increaseSizeOfmFortyMsBytes = 0;
        SmartLog.d(tag, LogTextBuilder.create("setSpeed, mSizeOfFortyMs is ").append(sizeOfFortyMs)
                .append(" speed is ")
                .append(speed)
                .toString());
    }

    /**
     * Non-blocking: returns null when nothing is queued instead of waiting.
     */
    private byte[] pollPacket() {
        int size = queueOFByte.size();
        byte[] audioPackage = null;

        // LinkedBlockingQueue has an internal lock, we don't need to add it
        if (0 != size) {
            audioPackage = queueOFByte.poll();
            return audioPackage;
        }
        return audioPackage;
    }

    /**
     * Appends decoded bytes to the pending packet and queues each packet as it fills, keeping the
     * remainder for the next call. Inputs longer than one packet take the first branch; the rest
     * fill, complete or overflow the pending packet.
     */
    private void assemblePacket(byte[] byteTemp) {

        if (byteTemp.length > sizeOfFortyMs) {

            SmartLog.i(tag, LogTextBuilder.create("byteTemp.length > mSizeOfFortyMs, byteTemp.length is ").append(byteTemp.length)
                            .append(" mIncreaseSizeOfmFortyMsBytes is ")
                            .append(increaseSizeOfmFortyMsBytes)
                            .toString());

            int increaseSizeOfByteTemp = 0;
            int countFortyMs;
            int countOfFortyMs = byteTemp.length;

            // With 7056-byte packets, 1000 bytes pending and 20000 incoming: 6056 bytes complete
            // the pending packet, 13944 / 7056 = 1 more full packet is queued, and 6888 bytes are
            // kept.
            if (increaseSizeOfmFortyMsBytes > 0) {
                increaseSizeOfByteTemp = wav40ms.length - increaseSizeOfmFortyMsBytes;
                System.arraycopy(byteTemp, 0, wav40ms, increaseSizeOfmFortyMsBytes, increaseSizeOfByteTemp);
                queueOFByte.add(wav40ms);
                countOfFortyMs = byteTemp.length - increaseSizeOfByteTemp;
                wav40ms = new byte[sizeOfFortyMs];
                increaseSizeOfmFortyMsBytes = 0;
            }


            countFortyMs = countOfFortyMs / sizeOfFortyMs;
            SmartLog.d(tag, "countOfFortyMs is " + countFortyMs);

            for (int i = 0; i < countFortyMs; i++) {
                // Stops the loop if the input is already used up.
                if (increaseSizeOfByteTemp == byteTemp.length) {
                    SmartLog.e(tag, "increaseSizeOfByteTemp == byteTemp.length");
                    break;
                }
                System.arraycopy(byteTemp, increaseSizeOfByteTemp, wav40ms, 0, sizeOfFortyMs);
                queueOFByte.add(wav40ms);
                wav40ms = new byte[sizeOfFortyMs];
                increaseSizeOfByteTemp = increaseSizeOfByteTemp + sizeOfFortyMs;
            }
            // how many remaining bytes
            increaseSizeOfmFortyMsBytes = byteTemp.length - increaseSizeOfByteTemp;
            if (increaseSizeOfmFortyMsBytes > 0) {
                System.arraycopy(byteTemp, increaseSizeOfByteTemp, wav40ms, 0, increaseSizeOfmFortyMsBytes);
            }
            SmartLog.i(tag,
                    LogTextBuilder.create("AudioSpeed poll 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:").append(increaseSizeOfmFortyMsBytes)
                            .toString());

        } else {
            SmartLog.i(tag, LogTextBuilder.create("mIncreaseSizeOfmFortyMsBytes is ").append(increaseSizeOfmFortyMsBytes)
                            .append(",byteTemp.length is ")
                            .append(byteTemp.length)
                            .toString());

            // Not enough to complete the packet: bytes are appended and nothing is queued.
            if (wav40ms.length - increaseSizeOfmFortyMsBytes > byteTemp.length) {
                System.arraycopy(byteTemp, 0, wav40ms, increaseSizeOfmFortyMsBytes, byteTemp.length);
                increaseSizeOfmFortyMsBytes += byteTemp.length;
                SmartLog.i(tag,
                        LogTextBuilder.create(" assembling 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:").append(increaseSizeOfmFortyMsBytes)
                                .toString());
            } else if (wav40ms.length - increaseSizeOfmFortyMsBytes == byteTemp.length) {
                System.arraycopy(byteTemp, 0, wav40ms, increaseSizeOfmFortyMsBytes, byteTemp.length);
                increaseSizeOfmFortyMsBytes += byteTemp.length;
                queueOFByte.add(wav40ms);
                wav40ms = new byte[sizeOfFortyMs];
                increaseSizeOfmFortyMsBytes = 0;
                SmartLog.i(tag,
                        LogTextBuilder.create("one assembled 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:").append(increaseSizeOfmFortyMsBytes)
                                .toString());
            } else {
                // Overflow: for example, 7000 pending plus 100 incoming queues the packet after 56
                // bytes and starts the next one with the other 44. The leftover always fits
                // because this branch only sees inputs no longer than one packet.
                int restBytesOf40 = wav40ms.length - increaseSizeOfmFortyMsBytes;
                SmartLog.d(tag, "restBytesOf40 is " + restBytesOf40);
                System.arraycopy(byteTemp, 0, wav40ms, increaseSizeOfmFortyMsBytes, restBytesOf40);
                queueOFByte.add(wav40ms);
                wav40ms = new byte[sizeOfFortyMs];
                System.arraycopy(byteTemp, restBytesOf40, wav40ms, 0, byteTemp.length - restBytesOf40);
                increaseSizeOfmFortyMsBytes = byteTemp.length - restBytesOf40;
                SmartLog.i(tag,
                        LogTextBuilder.create("two assembled 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:").append(increaseSizeOfmFortyMsBytes)
                                .toString());
            }
        }
    }

    /**
     * get mBitDepth
     *
     * @return mBitDepth
     */
    @KeepOriginal
    public int getBitDepth() {
        return bitDepth;
    }

    /**
     * get ChannelCount
     *
     * @return mChannelCount
     */
    @KeepOriginal
    public int getChannelCount() {
        return channelCount;
    }

    /**
     * get DurationTime
     *
     * @return mDurationTime
     */
    @KeepOriginal
    public long getDurationTime() {
        // Microseconds; 0 until prepare sets it.
        return durationTime;
    }

    /**
     * get Mime
     *
     * @return mMime
     */
    @KeepOriginal
    public String getMime() {
        // null until prepare, and stays null if the file had no MediaFormat.
        return mime;
    }

    /**
     * get SampleRate
     *
     * @return mSampleRate
     */
    @KeepOriginal
    public int getSampleRate() {
        // 44100 after prepare regardless of the file, 0 before.
        return sampleRate;
    }
}
