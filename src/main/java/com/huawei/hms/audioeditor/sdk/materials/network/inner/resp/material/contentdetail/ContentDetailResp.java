/*
 * Holds the list of content details parsed by ContentDetailConverter. It may be an empty instance
 * with a null list when the reply could not be mapped.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.contentdetail;

import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudResp;
import com.huawei.hms.audioeditor.sdk.audioprocessing.LogMessageBuilder;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.bean.CutContent;

import java.util.List;

public class ContentDetailResp extends BaseCloudResp {

    @Override
    public String toString() {
        // Prints only contentList and omits inherited BaseCloudResp fields.
        return LogMessageBuilder.begin("ContentDetailResp{")
                .append("contentList=")
                .append(contentList)
                .append('}')
                .toString();
    }

    /**
     * Null in the fallback response from ContentDetailConverter, so callers must handle null as
     * well as an empty list.
     */
    private List<CutContent> contentList;

    public List<CutContent> getContentList() {
        return contentList;
    }

    public void setContentList(List<CutContent> contentList) {
        this.contentList = contentList;
    }
}
