// Stand-in for the audio-editor UI kit's PCM to WAV converter com.huawei.hms.audioeditor.ui.common.utils.AudioConverter (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class AudioConverter {
    private AudioConverter() {
    }

    /** Wraps the raw PCM file in a WAV header; answers the WAV path, or "" when it can't be written. */
    public static String pcmToWav(String pcmPath, String wavPath, int sampleRate, int bitsPerSample, int channels) {
        File pcm = new File(pcmPath);
        if (!pcm.isFile()) {
            return "";
        }
        long dataLength = pcm.length();
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt((int) (36 + dataLength)).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels).putInt(sampleRate)
            .putInt(byteRate).putShort((short) (channels * bitsPerSample / 8)).putShort((short) bitsPerSample);
        header.put("data".getBytes()).putInt((int) dataLength);
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wavPath)) {
            out.write(header.array());
            in.transferTo(out);
            return wavPath;
        } catch (IOException e) {
            return "";
        }
    }
}
