// Stand-in for the audio-editor SDK's native voice changer com.huawei.hms.audioeditor.sdk.engine.audio.VoiceMorph (can't be
// had): moves the voice's pitch toward the chosen voice type (16-bit stereo PCM, same length out).
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.ChangeVoiceOption;
import com.huawei.hms.audioeditor.sdk.pcm.UnsupportedAlgorithmException;

public class VoiceMorph {
    private final float ratio;
    private UnsupportedAlgorithmException engine = new UnsupportedAlgorithmException(44100, 2);

    public VoiceMorph(ChangeVoiceOption option) {
        ChangeVoiceOption.VoiceType type = option == null ? null : option.getVoiceType();
        boolean male = option == null || option.getSpeakerSex() == ChangeVoiceOption.SpeakerSex.MALE;
        if (type == ChangeVoiceOption.VoiceType.FEMALE) {
            ratio = male ? 1.4f : 1f;
        } else if (type == ChangeVoiceOption.VoiceType.MALE) {
            ratio = male ? 1f : 0.75f;
        } else if (type == ChangeVoiceOption.VoiceType.CUTE) {
            ratio = 1.6f;
        } else if (type == ChangeVoiceOption.VoiceType.SEASONED) {
            ratio = 0.9f;
        } else if (type == ChangeVoiceOption.VoiceType.MONSTER) {
            ratio = 0.6f;
        } else {
            ratio = 1f;
        }
    }

    public byte[] process(byte[] pcm) {
        return ratio == 1f ? pcm : PitchShift.shift(engine, pcm, ratio);
    }

    public void release() {
        engine = null;
    }
}
