// Stand-in for the audio-editor UI kit's material download state com.huawei.hms.audioeditor.ui.common.bean.DownloadProgress (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.bean;

public class DownloadProgress {
    private Object content;
    private String contentId;
    private int parentPosition;
    private int position;
    private int progress;

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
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
