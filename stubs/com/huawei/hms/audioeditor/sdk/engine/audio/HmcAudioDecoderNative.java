// Stand-in for the native side of the audio-editor SDK's HmcAudioDecoder (its JNI decoder library, which can't be had):
// decodes through Debian's ffmpeg, signed 16-bit PCM at 44.1 kHz stereo (the format AudioDecodeEngine asks for) read
// from a pipe, one block per frame call.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegTool;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class HmcAudioDecoderNative {
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 2;
    private static final int BLOCK = 4096 * CHANNELS * 2;
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, Decoder> DECODERS = new ConcurrentHashMap<>();

    private static final class Decoder {
        final String path;
        Process process;
        boolean ended;

        Decoder(String path) {
            this.path = path;
        }
    }

    private HmcAudioDecoderNative() {
    }

    public static long init(String path) {
        long handle = NEXT.getAndIncrement();
        DECODERS.put(handle, new Decoder(path));
        return handle;
    }

    /** The next block of PCM; an empty array once the stream has ended. */
    public static byte[] decodeFrame(long handle) throws IOException {
        Decoder d = DECODERS.get(handle);
        if (d == null) {
            throw new IOException("decoder not initialised");
        }
        synchronized (d) {
            if (d.ended) {
                return new byte[0];
            }
            if (d.process == null) {
                d.process = FFmpegTool.startPcm(d.path, 0, SAMPLE_RATE, CHANNELS);
            }
            InputStream in = d.process.getInputStream();
            byte[] block = new byte[BLOCK];
            int n = 0;
            while (n < BLOCK) {
                int r = in.read(block, n, BLOCK - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            if (n == 0) {
                d.ended = true;
                int code;
                try {
                    code = d.process.waitFor();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    code = 0;
                }
                if (code != 0) {
                    throw new IOException("ffmpeg could not decode " + d.path + " (exit " + code + ")");
                }
                return new byte[0];
            }
            n -= n % (CHANNELS * 2);
            byte[] out = new byte[n];
            System.arraycopy(block, 0, out, 0, n);
            return out;
        }
    }

    /** Restarts decoding at timeUs microseconds. */
    public static void seekTo(long handle, long timeUs) {
        Decoder d = DECODERS.get(handle);
        if (d == null) {
            return;
        }
        synchronized (d) {
            if (d.process != null) {
                d.process.destroy();
            }
            d.ended = false;
            try {
                d.process = FFmpegTool.startPcm(d.path, Math.max(0, timeUs), SAMPLE_RATE, CHANNELS);
            } catch (IOException e) {
                d.process = null;
                d.ended = true;
            }
        }
    }

    public static void unInit(long handle) {
        Decoder d = DECODERS.remove(handle);
        if (d != null) {
            synchronized (d) {
                if (d.process != null) {
                    d.process.destroy();
                }
            }
        }
    }
}
