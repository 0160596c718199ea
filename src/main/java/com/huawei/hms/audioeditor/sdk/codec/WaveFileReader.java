/*
 * Scans the raw sample data of a decoded wave file from a given data position and writes
 * per-channel peak levels to the level file named 10 in a cache folder. It then lets
 * WaveUtils.saveWaveThumbnail derive the coarser levels and records how far reading got. The peak
 * accumulators, frame counter and leftover byte count persist between generateCache calls, so a
 * later call resumes the same peak window and re-reads a partial frame. stop() may be called from
 * another thread; the read loop checks the flag after each chunk.
 */
package com.huawei.hms.audioeditor.sdk.codec;

import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.ThumbnailCacheProvider;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class WaveFileReader {
    private int channelCount;

    /**
     * Largest sample magnitude per channel in the current peak window, cleared after each write.
     */
    private int peaks[];

    private int bitDepth;

    private int dataOffset;

    private long dataLength;

    private int blockAlign;

    private int sampleCount = 0;

    private boolean ignoreCancel;

    private long position;

    /**
     * Bytes of a trailing partial frame from the last chunk; the next generateCache steps back by
     * this amount so the frame is read whole.
     */
    private int extraSize;

    private volatile boolean running = false;

    private final WaveFileDecoder params;

    public WaveFileReader(WaveFileDecoder params) {
        this.params = params;
        if (params != null) {
            this.blockAlign = params.getBlockAlign();
            this.dataOffset = params.getDataOffset();
            this.channelCount = params.getChannelCount();
            this.bitDepth = params.getBitDepth();
            this.dataLength = params.getDataLength();
            params.getDataSize();
            this.peaks = new int[channelCount];
        }
    }

    public void generateCache(long pos, String polyPath) {
        running = true;
        String random = params.getWavePath();

        FileInputStream inputStream = null;
        BufferedInputStream buffInputStream = null;
        position = pos;

        ignoreCancel = !params.isDecodeFinished();
        try {
            inputStream = new FileInputStream(random);
            buffInputStream = new BufferedInputStream(inputStream);
            SmartLog.d("WaveFileReaderThread", "start position:" + position);
            // the data section starts after the header
            long skipSize = position + dataOffset;
            // For example, pos 1000, a 44-byte header and 2 leftover bytes give a skip of 1042 and
            // a position of 998.
            if (extraSize > 0) {
                SmartLog.e("WaveFileReaderThread", "last extra size is " + extraSize);
                skipSize -= extraSize;
                position -= extraSize;
                extraSize = 0;
            }

            long temp = buffInputStream.skip(skipSize);
            if (temp != skipSize) {
                SmartLog.e("WaveFileReaderThread", "result is different");
            }

            // The chunk size is dataLength, truncated to int, times blockAlign, computed in long
            // so an oversized product is rejected instead of wrapping; for example 4410 and 4 give
            // a 17640-byte buffer.
            long blockBytes = (long) (int) dataLength * this.blockAlign;
            if (blockBytes <= 0 || blockBytes > Integer.MAX_VALUE) {
                throw new IOException("invalid wave block size " + blockBytes);
            }
            int total = (int) blockBytes;

            String outPath = polyPath + File.separator + 10;
            BufferedOutputStream os = ThumbnailCacheProvider.createOutputStream(outPath, true);
            // Without an output stream nothing is read and no position is saved.
            if (os != null) {
                long startTime = System.currentTimeMillis();
                byte[] data = new byte[total];
                int read;
                while ((read = buffInputStream.read(data)) > 0) {
                    // a partial block is only used once decoding has finished
                    if (read == total || params.isDecodeFinished()) {
                        this.writePeaks(data, read, os);
                        position += read;
                    }
                    // stop() takes effect only after the current chunk has been summarised.
                    if (!running) {
                        break;
                    }
                }
                SmartLog.d("WaveFileReaderThread", "load data cost " + (System.currentTimeMillis() - startTime));
                os.close();
                WaveUtils.saveWaveThumbnail(params, outPath);
                params.savePosition(position, polyPath);
            }
        } catch (IOException e) {
            // Any I/O failure, including the block size check, removes the whole cache folder.
            FileUtil.delete(null, polyPath);
            SmartLog.e("WaveFileReaderThread", "generate wave cache file failed" + e.getMessage());
        } finally {
            try {
                if (buffInputStream != null) {
                    buffInputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                SmartLog.e("WaveFileReaderThread", e.getMessage());
            }
        }
    }

    public void stop() {
        running = false;
    }

    private void writePeaks(byte[] data, int size, BufferedOutputStream os) {
        int blockSize = params.getBlockAlign();
        // One peak is written every dataLength / 100 frames, e.g. every 44 frames for 4410; below
        // 100 the interval is 0 and every frame emits a peak.
        int peakInterval = (int) dataLength / 100;
        if (size % params.getBlockAlign() != 0) {
            extraSize = size % params.getBlockAlign();
            SmartLog.d("WaveFileReaderThread", "input data is invalid, length is " + size);
        }
        if (peakInterval > 0 && data.length % peakInterval != 0) {
            SmartLog.i("WaveFileReaderThread", "some data will be be lost");
        }
        // 8 bit or 16 bit
        int sample;
        int channel;
        // Only whole frames are summarised; the trailing bytes were recorded in extraSize.
        for (int i = 0; i + blockSize <= size; i += blockSize) {
            for (channel = 0; channel < channelCount; ++channel) {
                // summarise the samples
                if (bitDepth == 8) {
                    int index = i + channel;
                    if (index >= data.length) {
                        break;
                    }
                    sample = (byte) Math.abs(data[index] - 128);
                    if (sample > peaks[channel]) {
                        peaks[channel] = sample;
                    }
                } else if (bitDepth == 16) {
                    int index = i + 2 * channel;
                    if (index >= data.length -1) {
                        break;
                    }
                    // Little-endian: the low byte is masked and the high byte sign-extended, so
                    // 0x34, 0x12 gives 4660; -32768 stays negative after the short cast and never
                    // raises the peak.
                    sample = (data[index] & 0xff) | (data[index + 1] << 8);
                    sample = (short)Math.abs(sample);
                    if (sample > peaks[channel]) {
                        peaks[channel] = sample;
                    }
                }
            }
            // Each peak is written as two bytes, high byte first, e.g. 4660 as 0x12, 0x34, which
            // is the layout writeVolumeSamples reads.
            if (++sampleCount >= peakInterval) {
                for (channel = 0; channel < channelCount; ++channel) {
                    try {
                        byte[] buf = new byte[2];
                        buf[1] = (byte)peaks[channel];
                        buf[0] = (byte)(peaks[channel]>>8);
                        os.write(buf);
                        peaks[channel] = 0;
                    } catch (IOException e) {
                        SmartLog.e("WaveFileReaderThread", "save to file failed" + e.getMessage());
                    }
                }

                sampleCount = 0;
            }
        }
    }
}
