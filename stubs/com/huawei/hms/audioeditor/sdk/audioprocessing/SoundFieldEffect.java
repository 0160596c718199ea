// Stand-in for the audio-editor SDK's editor effect com.huawei.hms.audioeditor.sdk.audioprocessing.SoundFieldEffect (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.audioprocessing;

import com.huawei.hms.audioeditor.sdk.effect.HAEEffect;

public class SoundFieldEffect extends HAEEffect {
    public SoundFieldEffect(HAEEffect.Options options) {
        super(options);
    }
}
