/*
 * Bundles a target and one argument with a mode so the call can run later, for example as a posted
 * task. run casts both values by mode and calls the matching static handler. Mode 0 reports a
 * dubbing error, and mode 3 passes a saved recording's String. Modes 1 and 2 and the default apply
 * a material on the material, search or sound effect panel.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingError;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;

public final class PanelUiRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    /**
     * The mode comes first in this constructor, while the sibling runnables take the target first.
     */
    public PanelUiRunnable(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object argument = this.argument;
        Object target = this.target;
        switch (mode) {
            case 0:
                // Both casts must fit the mode; a mismatched pair is accepted at construction and
                // throws ClassCastException only when run executes.
                AiDubbingCallback.handleDubbingError((AiDubbingCallback) target, (HAEAiDubbingError) argument);
                return;
            case 1:
                AudioMaterialPanelFragment.applyMaterial((AudioMaterialPanelFragment) target, (MaterialsCutContent) argument);
                return;
            case 2:
                AudioMaterialSearchPanelFragment.applyMaterial((AudioMaterialSearchPanelFragment) target, (MaterialsCutContent) argument);
                return;
            case 3:
                AudioRecorderPanelFragment.onRecordSaved((AudioRecorderPanelFragment) target, (String) argument);
                return;
            default:
                SoundEffectPanelFragment.applyMaterial((SoundEffectPanelFragment) target, (MaterialsCutContent) argument);
                return;
        }
    }
}
