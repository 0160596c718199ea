// Stand-in for the audio-editor SDK's com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioEncoder (native, can't be had):
// only its format probe is called; it asks Debian's ffprobe.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegTool;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HmcAudioEncoder {
    private HmcAudioEncoder() {
    }

    public static HAEAudioFormat getAudioInfo(String audioPath) {
        HAEAudioFormat format = new HAEAudioFormat();
        List<Map<String, String>> sections = FFmpegTool.probe(audioPath);
        Map<String, String> audio = FFmpegTool.audioStream(sections);
        if (audio == null) {
            format.setValidAudio(false);
            return format;
        }
        format.setValidAudio(true);
        format.setSampleRate((int) FFmpegTool.number(audio, "sample_rate", 0));
        format.setChannels((int) FFmpegTool.number(audio, "channels", 0));
        int bits = (int) FFmpegTool.number(audio, "bits_per_sample", 0);
        if (bits <= 0) {
            bits = (int) FFmpegTool.number(audio, "bits_per_raw_sample", 0);
        }
        if (bits <= 0) {
            String fmt = String.valueOf(audio.get("sample_fmt"));
            bits = fmt.startsWith("u8") ? 8 : fmt.startsWith("s16") ? 16 : fmt.startsWith("s64") || fmt.startsWith("dbl") ? 64 : 32;
        }
        format.setBitDepth(bits);
        double bitRate = FFmpegTool.number(audio, "bit_rate", 0);
        format.setBitRate((long) (bitRate > 0 ? bitRate : FFmpegTool.number(sections.get(0), "bit_rate", 0)));
        format.setDuration(FFmpegTool.durationUs(sections));
        String name = audioPath.substring(audioPath.lastIndexOf('/') + 1);
        String formatName = String.valueOf(sections.get(0).get("format_name")).split(",")[0];
        format.setFormat(name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : formatName);
        return format;
    }
}
