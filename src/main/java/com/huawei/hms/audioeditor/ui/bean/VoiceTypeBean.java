/*
 * Wraps an SDK voice type together with the icon value and display name shown for it, plus a
 * selection flag. Only the selection can change after construction.
 */
package com.huawei.hms.audioeditor.ui.bean;

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;

public class VoiceTypeBean {

    private int styleIcon;

    private String voiceName;

    private boolean selected;

    private VoiceTypeCommon voiceType;
    private String voiceId;
    private String iconPath;

    /**
     * Sets every field except voiceId and iconPath. Nothing here assigns those two, so they keep
     * their null default.
     */
    public VoiceTypeBean(VoiceTypeCommon voiceType, int styleIcon, String voiceName, boolean selected) {
        this.voiceName = voiceName;
        this.styleIcon = styleIcon;
        this.voiceType = voiceType;
        this.selected = selected;
    }

    public int getStyleIcon() {
        return styleIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public VoiceTypeCommon getVoiceType() {
        return voiceType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Includes the voice type and the icon path but omits the selection flag.
        return "VoiceTypeBean{" +
                "id='" + voiceId + '\'' +
                ", voiceName='" + voiceName + '\'' +
                ", styleIcon=" + styleIcon +
                '\'' + ", type='" + voiceType + '\'' +
                ", styleIconPath='" + iconPath + '\'' +
                '}';
    }
}
