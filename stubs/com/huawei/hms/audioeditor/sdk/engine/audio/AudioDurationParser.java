// Stand-in for the audio-editor SDK's com.huawei.hms.audioeditor.sdk.engine.audio.AudioDurationParser (the SDK can't be
// had): probes the file with Debian's ffprobe and answers its audio format and duration (microseconds).
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.media.MediaFormat;

import com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegTool;

import java.util.List;
import java.util.Map;

public class AudioDurationParser {
    /** The probe's handle; release frees nothing, the probe has already ended. */
    public static final class Extractor {
        public void release() {
        }
    }

    public final Extractor extractor = new Extractor();

    private final List<Map<String, String>> sections;

    public AudioDurationParser(String path) {
        sections = FFmpegTool.probe(path);
    }

    public MediaFormat getMediaFormat() {
        Map<String, String> audio = FFmpegTool.audioStream(sections);
        if (audio == null) {
            return null;
        }
        MediaFormat format = MediaFormat.createAudioFormat(mime(audio.get("codec_name")),
                (int) FFmpegTool.number(audio, "sample_rate", 0), (int) FFmpegTool.number(audio, "channels", 0));
        format.setLong(MediaFormat.KEY_DURATION, getDuration());
        return format;
    }

    public long getDuration() {
        return FFmpegTool.durationUs(sections);
    }

    static String mime(String codec) {
        if (codec == null) {
            return "audio/unknown";
        }
        switch (codec) {
            case "mp3":
                return MediaFormat.MIMETYPE_AUDIO_MPEG;
            case "aac":
                return MediaFormat.MIMETYPE_AUDIO_AAC;
            case "flac":
                return MediaFormat.MIMETYPE_AUDIO_FLAC;
            case "vorbis":
                return MediaFormat.MIMETYPE_AUDIO_VORBIS;
            case "opus":
                return MediaFormat.MIMETYPE_AUDIO_OPUS;
            case "amr_nb":
                return MediaFormat.MIMETYPE_AUDIO_AMR_NB;
            case "amr_wb":
                return MediaFormat.MIMETYPE_AUDIO_AMR_WB;
            default:
                return codec.startsWith("pcm_") ? MediaFormat.MIMETYPE_AUDIO_RAW : "audio/" + codec;
        }
    }
}
