/*
 * Gives the pitch view an accessibility description built from the pitch_speak string and the
 * fragment's current pitch, formatted through DigitalLocal.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

class PitchAccessibilityDelegate extends View.AccessibilityDelegate {
    final AudioVolumeSpeedPanelFragment fragment;

    public PitchAccessibilityDelegate(AudioVolumeSpeedPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // A null host or info skips even the default initialization.
        if (host == null || info == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(String.format(AudioVolumeSpeedPanelFragment.getAccessibilityContext(fragment)
                .getResources().getString(R.string.pitch_speak),
                DigitalLocal.format(AudioVolumeSpeedPanelFragment.getPitch(fragment))));
    }
}
