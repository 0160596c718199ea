// Stand-in for the audio-editor SDK's native voice effect engine com.huawei.hms.audioeditor.sdk.engine.audio.VoiceMorphBgm
// (can't be had): applies the pitch of an AudioVoiceMorphingParam to 16-bit stereo PCM, same length out. Its model is
// looked up in the app's assets under getModelPath(); none is shipped.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.bean.AudioVoiceMorphingParam;
import com.huawei.hms.audioeditor.sdk.pcm.UnsupportedAlgorithmException;

public class VoiceMorphBgm {
    private float ratio = 1f;
    private UnsupportedAlgorithmException engine;

    /** 0 when set up. */
    public int init(AudioVoiceMorphingParam param) {
        if (param == null) {
            return -1;
        }
        ratio = param.getPitch() > 0 ? param.getPitch() : 1f;
        engine = new UnsupportedAlgorithmException(48000, 2);
        return 0;
    }

    public String getModelPath() {
        return "voicemorph/voice_morph_bgm.ms";
    }

    public byte[] process(byte[] pcm) {
        return engine == null || ratio == 1f ? pcm : PitchShift.shift(engine, pcm, ratio);
    }

    public void release() {
        engine = null;
    }
}
