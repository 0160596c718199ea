/*
 * Holds one cache record: the path of a produced separation file and the audio types detected for
 * it. RemixCacheManager turns it into JSON with Gson and stores it under the SHA-256 hex of the
 * input file.
 */
package com.huawei.hms.audioeditor.sdk.remix.inner;

import com.huawei.hms.audioeditor.sdk.remix.RemixAudioType;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.List;

/**
 * Cache information model
 */
@KeepOriginal
public class RemixCacheBean {

    private List<RemixAudioType> remixAudioTypeList;
    private String path;

    public String getPath() {
        return path;
    }

    public List<RemixAudioType> getRemixAudioTypeList() {
        return remixAudioTypeList;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRemixAudioTypeList(List<RemixAudioType> remixAudioTypeList) {
        this.remixAudioTypeList = remixAudioTypeList;
    }
}
