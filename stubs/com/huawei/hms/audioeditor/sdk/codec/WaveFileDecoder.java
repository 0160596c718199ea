// Stand-in for the audio-editor SDK's WAV reader com.huawei.hms.audioeditor.sdk.codec.WaveFileDecoder (the SDK can't be had):
// reads a WAV file's header and hands WaveFileReader what it needs to write the file's 10 ms peak levels.
package com.huawei.hms.audioeditor.sdk.codec;

import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.ThumbnailData;
import com.huawei.hms.audioeditor.sdk.util.FileDigest;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WaveFileDecoder {
    private static final Map<String, Long> POSITIONS = new ConcurrentHashMap<>();

    private final String wavePath;
    private final boolean sourceWave;
    private int channelCount;
    private int sampleRate;
    private int bitsPerSample;
    private int blockAlign;
    private int dataOffset;
    private long dataSize;
    private boolean parseSuccess;
    private boolean useCache;
    private boolean volumeBalance;

    public WaveFileDecoder(String wavePath, boolean sourceWave) {
        this.wavePath = wavePath;
        this.sourceWave = sourceWave;
        readHeader();
    }

    private void readHeader() {
        try (RandomAccessFile f = new RandomAccessFile(wavePath, "r")) {
            byte[] id = new byte[4];
            f.seek(12);
            while (f.getFilePointer() + 8 <= f.length()) {
                f.readFully(id);
                long size = Integer.toUnsignedLong(Integer.reverseBytes(f.readInt()));
                String chunk = new String(id, java.nio.charset.StandardCharsets.US_ASCII);
                if ("fmt ".equals(chunk)) {
                    long next = f.getFilePointer() + size;
                    f.skipBytes(2);
                    channelCount = Short.reverseBytes(f.readShort());
                    sampleRate = Integer.reverseBytes(f.readInt());
                    f.skipBytes(4);
                    blockAlign = Short.reverseBytes(f.readShort());
                    bitsPerSample = Short.reverseBytes(f.readShort());
                    f.seek(next + (size & 1));
                } else if ("data".equals(chunk)) {
                    dataOffset = (int) f.getFilePointer();
                    dataSize = Math.min(size, f.length() - dataOffset);
                    return;
                } else {
                    f.seek(f.getFilePointer() + size + (size & 1));
                }
            }
        } catch (IOException e) {
            dataSize = 0;
        }
    }

    public String getWavePath() {
        return wavePath;
    }

    /** A converted copy lives in the thumbnail cache's hae_wave folder; any other file is a source and is kept. */
    public boolean isSourceWave() {
        return sourceWave || !wavePath.contains(File.separator + "hae_wave" + File.separator);
    }

    public int getChannelCount() {
        return channelCount;
    }

    public long getSampleRate() {
        return sampleRate;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    public int getBitDepth() {
        return bitsPerSample;
    }

    public int getBlockAlign() {
        return blockAlign;
    }

    public int getDataOffset() {
        return dataOffset;
    }

    public long getDataSize() {
        return dataSize;
    }

    /** Frames read per pass (one second); WaveFileReader writes one peak per hundredth of it. */
    public long getDataLength() {
        return sampleRate;
    }

    /** The file is complete once converted. */
    public boolean isDecodeFinished() {
        return true;
    }

    public boolean isParseSuccess() {
        return parseSuccess;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setVolumeBalance(boolean volumeBalance) {
        this.volumeBalance = volumeBalance;
    }

    public String getCheckSum() {
        return FileDigest.getCheckSum(new File(wavePath), true);
    }

    public ThumbnailData getThumbnailData() {
        ThumbnailData data = new ThumbnailData();
        data.filePath = wavePath;
        data.blockAlign = blockAlign;
        data.channelCount = channelCount;
        data.maxVolume = bitsPerSample == 8 ? 128 : 32767;
        data.decodeSpaceTime = 10;
        return data;
    }

    /** Writes the 10 ms peak file "10" into polyPath, going on from where an earlier pass stopped. */
    public void parseFile(String polyPath) {
        parseSuccess = false;
        if (dataSize <= 0 || blockAlign <= 0 || (bitsPerSample != 8 && bitsPerSample != 16)) {
            return;
        }
        long start = useCache ? getParsedPosition(polyPath) : 0;
        if (!useCache) {
            new File(polyPath, "10").delete();
        }
        new WaveFileReader(this).generateCache(start, polyPath);
        parseSuccess = new File(polyPath, "10").exists();
    }

    public void savePosition(long position, String polyPath) {
        POSITIONS.put(polyPath, position);
    }

    public long getParsedPosition(String polyPath) {
        Long p = POSITIONS.get(polyPath);
        return p == null ? 0 : p;
    }
}
