/*
 * Pairs an SDK dubbing speaker with a selection flag. The speaker is fixed at construction, and
 * only the flag can change, so a list can mark which speaker is chosen.
 */
package com.huawei.hms.audioeditor.ui.bean;

import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker;

public class AiDubbingSpeakerBean {

    private HAEAiDubbingSpeaker speaker;

    private boolean selected;


    public AiDubbingSpeakerBean(HAEAiDubbingSpeaker speaker, boolean selected) {
        this.speaker = speaker;
        this.selected = selected;
    }

    public HAEAiDubbingSpeaker getSpeaker() {
        return speaker;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
