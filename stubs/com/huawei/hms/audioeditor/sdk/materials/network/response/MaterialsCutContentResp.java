// Stand-in for the audio-editor SDK's material list answer com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsCutContentResp (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network.response;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;

import java.util.ArrayList;
import java.util.List;

public class MaterialsCutContentResp {
    private List<MaterialsCutContent> contentList = new ArrayList<>();
    private int total;

    public List<MaterialsCutContent> getContentList() {
        return contentList;
    }

    public void setContentList(List<MaterialsCutContent> contentList) {
        this.contentList = contentList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
