// Stand-in for the audio-editor SDK's model-based separator com.huawei.hms.audioeditor.sdk.engine.audio.VoiceSeparation (its
// model runtime can't be had): a plain mid/side split of 44.1 kHz stereo 16-bit PCM; "vocals" keeps the centre (mid),
// any other instrument the sides. Writes raw PCM of the same format.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VoiceSeparation {
    private volatile boolean cancelled;

    public void separation(String audioPath, String pcmOutPath, String modelType, String instrument) {
        boolean vocals = instrument != null && instrument.toLowerCase(java.util.Locale.ROOT).contains("vocal");
        try (InputStream in = new BufferedInputStream(new FileInputStream(audioPath));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(pcmOutPath))) {
            byte[] frame = new byte[4];
            while (!cancelled && in.readNBytes(frame, 0, 4) == 4) {
                int l = (short) ((frame[0] & 0xff) | (frame[1] << 8));
                int r = (short) ((frame[2] & 0xff) | (frame[3] << 8));
                int v = vocals ? (l + r) / 2 : (l - r) / 2;
                out.write(v);
                out.write(v >> 8);
                out.write(v);
                out.write(v >> 8);
            }
        } catch (IOException e) {
            cancelled = true;
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
