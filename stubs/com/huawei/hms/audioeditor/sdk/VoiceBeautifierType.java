// Stand-in for the audio-editor SDK's voice beautifier enum com.huawei.hms.audioeditor.sdk.VoiceBeautifierType (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

public enum VoiceBeautifierType {
    CD, CLEAR, RECORDING_STUDIO, THEATRE
}
