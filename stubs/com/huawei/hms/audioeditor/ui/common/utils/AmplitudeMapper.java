// Stand-in for the audio-editor UI kit's amplitude-to-column-height map com.huawei.hms.audioeditor.ui.common.utils.AmplitudeMapper (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.utils;

public final class AmplitudeMapper {
    private AmplitudeMapper() {
    }

    // amplitude in [0, 1] (clamped) to a height fraction in [0.1, 0.9]
    public static float map(float amplitude) {
        float a = Math.max(0f, Math.min(1f, amplitude));
        return 0.1f + 0.8f * a;
    }
}
