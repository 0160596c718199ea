// Stand-in for the audio-editor SDK's voice type enum com.huawei.hms.audioeditor.sdk.VoiceTypeCommon (the SDK can't be had).
// The first five stand in the order of AudioVoiceMorphingParam.VOICE_TYPE_PITCH, which is read by ordinal.
package com.huawei.hms.audioeditor.sdk;

public enum VoiceTypeCommon {
    SEASONED, CUTE, FEMALE, MALE, MONSTER, NORMAL, TRILL, CYBERPUNK, SYNTH, MIX, WAR
}
