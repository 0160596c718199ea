// Stand-in for the audio-editor SDK's audio clip on a lane (part of its editor engine, a plain stand-in here)
// com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset (the SDK can't be had): keeps the clip's file, place, trims,
// volume, speed, pitch, voice type, effects, 3-D place and fades, which the editor's export renders through ffmpeg,
// and the volume points its waveform is drawn from.
package com.huawei.hms.audioeditor.sdk.asset;

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.bean.AudioVoiceMorphingParam;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.engine.audio.SoundGround;
import com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegTool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HAEAudioAsset extends HAEAsset {
    private static final int[] EQ_BANDS = {31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};

    private String audioName;
    private float volume = 1.0f;
    private float speed = 1.0f;
    private float pitch = 1.0f;
    private int fadeInTimeMs;
    private int fadeOutTimeMs;
    private boolean muteState;
    private boolean reduceNoise;
    private RequestParas requestParas = new RequestParas();
    private VoiceTypeCommon voiceType = VoiceTypeCommon.NORMAL;
    private OrientationPoint orientation;
    private int sampleRate;
    private int channelCount;
    private int bitDepth = 16;
    private List<HAEAudioVolumeObject> audioList;

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public HAEAudioAsset(String path, long startTime) {
        super(path);
        List<Map<String, String>> probe = FFmpegTool.probe(path);
        Map<String, String> stream = FFmpegTool.audioStream(probe);
        sampleRate = (int) FFmpegTool.number(stream, "sample_rate", 44100);
        channelCount = (int) FFmpegTool.number(stream, "channels", 2);
        originLength = FFmpegTool.durationUs(probe) / 1000;
        this.startTime = startTime;
        this.endTime = startTime + originLength;
    }

    /** A copy of this clip starting at startTime; withEffects also copies volume, speed, pitch, voice, effects and fades. */
    public HAEAudioAsset copy(long startTime, boolean withEffects) {
        HAEAudioAsset copy = new HAEAudioAsset(getPath(), startTime);
        copy.audioName = audioName;
        copy.audioList = audioList;
        copy.trimIn = trimIn;
        copy.trimOut = trimOut;
        copy.endTime = startTime + getDuration();
        if (withEffects) {
            copy.volume = volume;
            copy.speed = speed;
            copy.pitch = pitch;
            copy.fadeInTimeMs = fadeInTimeMs;
            copy.fadeOutTimeMs = fadeOutTimeMs;
            copy.reduceNoise = reduceNoise;
            copy.requestParas = requestParas.copy();
            copy.voiceType = voiceType;
            copy.orientation = orientation;
        } else if (speed != 1.0f) {
            copy.endTime = startTime + (long) (getDuration() * speed);
        }
        return copy;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getPitch() {
        return pitch;
    }

    public int getFadeInTimeMs() {
        return fadeInTimeMs;
    }

    public int getFadeOutTimeMs() {
        return fadeOutTimeMs;
    }

    public void setFade(int fadeInTimeMs, int fadeOutTimeMs) {
        this.fadeInTimeMs = fadeInTimeMs;
        this.fadeOutTimeMs = fadeOutTimeMs;
    }

    public boolean getMuteState() {
        return muteState;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public boolean isReduceNoise() {
        return reduceNoise;
    }

    public void reduceNoise(boolean reduceNoise) {
        this.reduceNoise = reduceNoise;
    }

    /** New speed: the clip's length on the timeline follows it. */
    public void changeSpeed(float speed) {
        long sourceLength = (long) (getDuration() * this.speed);
        this.speed = speed;
        endTime = startTime + (long) (sourceLength / speed);
    }

    public boolean isSpaceRender() {
        return orientation != null;
    }

    public OrientationPoint getOrientation() {
        return orientation;
    }

    public void setOrientation(OrientationPoint orientation) {
        this.orientation = orientation;
    }

    public RequestParas getRequestParas() {
        return requestParas;
    }

    public VoiceTypeCommon getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(VoiceTypeCommon voiceType) {
        this.voiceType = voiceType;
    }

    // volume points of the waveform: the peak of each 40 ms of the clip's file (source time), read once through ffmpeg
    public List<HAEAudioVolumeObject> getAudioList() {
        if (audioList == null) {
            audioList = new ArrayList<>();
            try (InputStream in = FFmpegTool.startPcm(getPath(), 0, 8000, 1).getInputStream()) {
                ShortBuffer pcm = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                for (int from = 0; from < pcm.limit(); from += 320) {
                    int peak = 0;
                    for (int i = from; i < Math.min(from + 320, pcm.limit()); i++) {
                        peak = Math.max(peak, Math.abs(pcm.get(i)));
                    }
                    audioList.add(new HAEAudioVolumeObject(from / 8, peak, 32768));
                }
            } catch (IOException e) {
                // an unreadable file draws no waveform
            }
        }
        return audioList;
    }

    public List<Float> getFootPrintList() {
        return new ArrayList<>();
    }

    // ffmpeg filter for this clip: trim, speed, pitch and voice, volume, noise, effects, 3-D place, fades, then its place
    // on the timeline
    public String filter(int input) {
        StringBuilder sb = new StringBuilder("[").append(input).append(":a]");
        sb.append("atrim=start=").append(trimIn / 1000d).append(":duration=")
            .append((getDuration() * speed) / 1000d).append(",asetpts=PTS-STARTPTS");
        if (speed != 1.0f) {
            tempo(sb, speed);
        }
        AudioVoiceMorphingParam voice = new AudioVoiceMorphingParam(voiceType);
        float shift = pitch * voice.getPitch();
        if (shift > 0 && shift != 1.0f) {
            // a higher rate raises the pitch, the resampling and tempo keep rate and length
            sb.append(",asetrate=").append(Math.round(sampleRate * shift)).append(",aresample=").append(sampleRate);
            tempo(sb, 1 / shift);
        }
        if (voice.trillExist == 1) {
            sb.append(",vibrato=f=7:d=0.6");
        }
        if (voice.isRobotExist == 1) {
            sb.append(",afftfilt=real='hypot(re,im)':imag=0:win_size=512");
        }
        if (voice.synthesizerExist == 1) {
            // an added octave: a copy at twice the rate, slowed back to its length
            sb.append(String.format(Locale.ROOT, ",asplit=2[v%1$d][o%1$d];[o%1$d]asetrate=%2$d,aresample=%3$d,atempo=0.5[u%1$d];"
                + "[v%1$d][u%1$d]amix=inputs=2:normalize=0", input, sampleRate * 2, sampleRate));
        }
        if (voice.reverbExist == 1) {
            sb.append(",aecho=0.8:0.7:40|80:0.4|0.3");
        }
        if (voice.biubiuExist == 1) {
            sb.append(",aphaser=speed=2");
        }
        sb.append(",volume=").append(volume);
        if (reduceNoise) {
            sb.append(",afftdn");
        }
        int[] gains = requestParas.getsEQLGain();
        if (requestParas.getEqModule() == 1 && gains != null) {
            for (int i = 0; i < gains.length && i < EQ_BANDS.length; i++) {
                if (gains[i] != 0) {
                    sb.append(",equalizer=f=").append(EQ_BANDS[i]).append(":t=o:w=1:g=").append(gains[i]);
                }
            }
        }
        if (requestParas.getLbaModule() == 1) {
            sb.append(",bass=g=6:f=100");
        }
        int scene = requestParas.getEnvironmentType();
        if (requestParas.getEtModule() == 1 && scene >= 0 && scene < SoundGround.SCENES.length) {
            // the scene's band and echo, from the SDK's effect engine's tables
            for (double[] f : SoundGround.SCENES[scene]) {
                sb.append(f[0] == SoundGround.LOW ? ",lowpass=f=" : f[0] == SoundGround.HIGH ? ",highpass=f="
                    : ",equalizer=t=q:w=" + f[3] + ":g=" + f[2] + ":f=").append(f[1]);
            }
            if (SoundGround.ECHOES[scene] > 0) {
                sb.append(",aecho=1:1:").append(SoundGround.ECHOES[scene] * 1000).append(":0.35");
            }
        }
        if (requestParas.getSurroundModule() == 1) {
            // the field's width on the sides, and a delayed copy of the centre spread to them, as the engine does
            double[] f = SoundGround.FIELDS[Math.min(3, Math.max(0, requestParas.getSurroundType()))];
            double a = (1 + f[0]) / 2;
            double b = (1 - f[0]) / 2;
            sb.append(channelCount == 1 ? ",pan=stereo|c0=c0|c1=c0" : "").append(String.format(Locale.ROOT,
                ",asplit=2[w%1$d][c%1$d];[c%1$d]pan=mono|c0=0.5*c0+0.5*c1,adelay=%2$f,pan=stereo|c0=%3$f*c0|c1=-%3$f*c0[d%1$d];"
                    + "[w%1$d]pan=stereo|c0=%4$f*c0+%5$f*c1|c1=%5$f*c0+%4$f*c1[e%1$d];[e%1$d][d%1$d]amix=inputs=2:normalize=0",
                input, f[2] * 1000, f[1], a, b));
        }
        if (orientation != null) {
            // constant-power panning of the mono mix towards the point's side
            double pan = Math.sin(Math.atan2(orientation.getX(),
                Math.max(1e-6, Math.abs(orientation.getZ()) + Math.abs(orientation.getY()))));
            double left = Math.cos((pan + 1) * Math.PI / 4) / Math.sqrt(2);
            double right = Math.sin((pan + 1) * Math.PI / 4) / Math.sqrt(2);
            sb.append(String.format(Locale.ROOT, ",aformat=channel_layouts=stereo,pan=stereo|c0=%.4f*c0+%.4f*c1|c1=%.4f*c0+%.4f*c1",
                left, left, right, right));
        }
        if (fadeInTimeMs > 0) {
            sb.append(",afade=t=in:st=0:d=").append(fadeInTimeMs / 1000d);
        }
        if (fadeOutTimeMs > 0) {
            sb.append(",afade=t=out:st=").append(Math.max(0, getDuration() - fadeOutTimeMs) / 1000d)
                .append(":d=").append(fadeOutTimeMs / 1000d);
        }
        sb.append(",adelay=").append(startTime).append(":all=1");
        sb.append("[a").append(input).append("]");
        return sb.toString();
    }

    // atempo takes 0.5 and up: a slower tempo is a chain of halvings
    private static void tempo(StringBuilder sb, double tempo) {
        for (; tempo < 0.5; tempo *= 2) {
            sb.append(",atempo=0.5");
        }
        sb.append(",atempo=").append(tempo);
    }
}
