package com.talritor.noisereduction.bean;

/** One choice of the format, bit rate, frame, sampling rate and channel dialogs. */
public class FormatBean {
    private String fileName;

    public FormatBean(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
