// Stand-in for the audio-editor SDK's editor audio lane (part of its editor engine, a plain stand-in here) com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.lane;

public class HAEAudioLane extends HAELane {
}
