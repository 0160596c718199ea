// Stand-in for the audio-editor UI kit's material download state com.huawei.hms.audioeditor.ui.common.bean.DownloadProgress (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.bean;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;

public class DownloadProgress {
    private MaterialsCutContent content;
    private String contentId;
    private int parentPosition;
    private int position;
    private int progress;

    public MaterialsCutContent getContent() {
        return content;
    }

    public void setContent(MaterialsCutContent content) {
        this.content = content;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    // the item's place in its list
    public int getIndex() {
        return position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
