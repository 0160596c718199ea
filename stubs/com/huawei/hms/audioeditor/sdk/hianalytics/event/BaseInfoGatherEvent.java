// Stand-in for the audio-editor SDK's analytics event base com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent
// (the SDK can't be had): the fields and setters its event classes use; getCustomizedData is each event's own data.
package com.huawei.hms.audioeditor.sdk.hianalytics.event;

import java.util.LinkedHashMap;

public abstract class BaseInfoGatherEvent {
    public long startTime;
    public long endTime;
    private String apiName;
    private String module;
    private String interfaceType;
    private String result;
    private int statusCode;
    private int type;

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public abstract LinkedHashMap<String, String> getCustomizedData();

    @Override
    public String toString() {
        return "event{api=" + apiName + ", module=" + module + ", interface=" + interfaceType + ", result=" + result
                + ", status=" + statusCode + ", type=" + type + ", time=" + startTime + ".." + endTime + ", data="
                + getCustomizedData() + '}';
    }
}
