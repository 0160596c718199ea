// Stand-in for the audio-editor SDK's voice type enum com.huawei.hms.audioeditor.sdk.VoiceTypeCommon (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

public enum VoiceTypeCommon {
    NORMAL, CUTE, FEMALE, MALE, MONSTER, SEASONED, CYBERPUNK, MIX, SYNTH, TRILL, WAR
}
