// Stand-in for the audio-editor SDK's editor effect com.huawei.hms.audioeditor.sdk.audioprocessing.NoiseReductionEffect (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.audioprocessing;

import com.huawei.hms.audioeditor.sdk.effect.HAEEffect;

public class NoiseReductionEffect extends HAEEffect {
    public NoiseReductionEffect(HAEEffect.Options options) {
        super(options);
    }
}
