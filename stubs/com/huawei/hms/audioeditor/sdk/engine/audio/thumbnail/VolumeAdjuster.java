// Stand-in for the audio-editor SDK's waveform reader com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.VolumeAdjuster
// (the SDK can't be had): reads the peak levels of a time range from the cached level files ("10", "20", ... ms per
// peak, big-endian 16-bit per channel) at the spacing asked for.
package com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Map;

public class VolumeAdjuster {
    private final WaveformManager.RequestState state;
    private volatile boolean interrupted;

    public VolumeAdjuster(WaveformManager.RequestState state) {
        this.state = state;
    }

    public void interrupt() {
        interrupted = true;
    }

    public void updateVolumeObjects(ThumbnailData data, File target, List<HAEAudioVolumeObject> out,
            Map<String, Object> config) throws IOException {
        long space = Math.max(10, ((Number) config.get(ThumbnailCodecConfig.TAG_SPACE_TIME)).longValue());
        long start = ((Number) config.get(ThumbnailCodecConfig.TAG_START_TIME)).longValue();
        long end = ((Number) config.get(ThumbnailCodecConfig.TAG_END_TIME)).longValue();
        File dir = target.getParentFile();
        long level = 10;
        while (level * 2 <= space && new File(dir, String.valueOf(level * 2)).isFile()) {
            level *= 2;
        }
        File file = new File(dir, String.valueOf(level));
        int channels = Math.max(1, data.channelCount);
        int entry = 2 * channels;
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            long entries = f.length() / entry;
            byte[] buf = new byte[entry];
            for (long t = start; t < end && !interrupted; t += space) {
                int peak = 0;
                for (long i = t / level; i < Math.min(entries, (t + space) / level); i++) {
                    f.seek(i * entry);
                    f.readFully(buf);
                    for (int c = 0; c < channels; c++) {
                        peak = Math.max(peak, Math.abs((short) ((buf[2 * c] << 8) | (buf[2 * c + 1] & 0xff))));
                    }
                }
                out.add(new HAEAudioVolumeObject(t, peak, data.maxVolume > 0 ? data.maxVolume : 32767));
            }
        }
        if (interrupted && state != null) {
            WaveformManager.RequestState.markFinished(state, true);
        }
    }
}
