// Stand-in for the audio-editor SDK's voice changer option com.huawei.hms.audioeditor.sdk.ChangeVoiceOption (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

public class ChangeVoiceOption {
    public enum SpeakerSex {
        MALE, FEMALE
    }

    public enum VoiceType {
        MALE, FEMALE, CUTE, SEASONED, MONSTER
    }

    private SpeakerSex speakerSex = SpeakerSex.MALE;
    private VoiceType voiceType = VoiceType.MALE;

    public SpeakerSex getSpeakerSex() {
        return speakerSex;
    }

    public void setSpeakerSex(SpeakerSex speakerSex) {
        this.speakerSex = speakerSex;
    }

    public VoiceType getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(VoiceType voiceType) {
        this.voiceType = voiceType;
    }

    public static boolean isAvailableOption(ChangeVoiceOption option) {
        return option != null && option.speakerSex != null && option.voiceType != null;
    }
}
