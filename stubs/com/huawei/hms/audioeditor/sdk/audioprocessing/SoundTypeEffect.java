// Stand-in for the audio-editor SDK's editor effect com.huawei.hms.audioeditor.sdk.audioprocessing.SoundTypeEffect (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.audioprocessing;

import com.huawei.hms.audioeditor.sdk.effect.HAEEffect;

public class SoundTypeEffect extends HAEEffect {
    public SoundTypeEffect(HAEEffect.Options options) {
        super(options);
    }
}
