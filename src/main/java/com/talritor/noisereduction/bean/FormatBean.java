/*
 * A mutable choice. The name given at construction doubles as the title, and selectedFlag starts
 * false until a dialog sets it.
 */
package com.talritor.noisereduction.bean;

/** One choice of the format, bit rate, frame, sampling rate and channel dialogs. */
public class FormatBean {
    private String fileName;
    private boolean selectedFlag;

    public FormatBean(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Changing the name also changes what getTitleStr returns, since both read the same field.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** The title a dialog shows for this choice: the name it was made with. */
    public String getTitleStr() {
        return fileName;
    }

    public boolean getSelectedFlag() {
        return selectedFlag;
    }

    public void setSelectedFlag(boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }
}
