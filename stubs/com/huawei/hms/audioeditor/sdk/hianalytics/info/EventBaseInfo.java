// Stand-in for the audio-editor SDK's analytics record base com.huawei.hms.audioeditor.sdk.hianalytics.info.EventBaseInfo
// (the SDK can't be had): holds the times, result and interface type its subclasses and callers set and read.
package com.huawei.hms.audioeditor.sdk.hianalytics.info;

public class EventBaseInfo {
    protected long startTime;
    protected long endTime;
    protected long timeStamp;
    protected String resultDetail;
    protected String interfaceType;
    protected long size;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getResultDetail() {
        return resultDetail;
    }

    public void setResultDetail(String resultDetail) {
        this.resultDetail = resultDetail;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }
}
