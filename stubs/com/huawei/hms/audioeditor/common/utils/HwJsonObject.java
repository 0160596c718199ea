// Stand-in for the audio-editor SDK's JSON body builder com.huawei.hms.audioeditor.common.utils.HwJsonObject (the SDK can't be had).
package com.huawei.hms.audioeditor.common.utils;

public class HwJsonObject {
    private final java.util.LinkedHashMap<String, Object> values = new java.util.LinkedHashMap<>();

    public HwJsonObject put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return new com.google.gson.Gson().toJson(values);
    }
}
