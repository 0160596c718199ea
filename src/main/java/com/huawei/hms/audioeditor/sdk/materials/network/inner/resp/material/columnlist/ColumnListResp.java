/*
 * Holds the column list from the column list reply, next to whatever BaseCloudResp carries.
 * ColumnListConverter fills it through IdGenerator, or returns a bare instance whose list is still
 * null.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.columnlist;

import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudResp;
import com.huawei.hms.audioeditor.sdk.audioprocessing.LogMessageBuilder;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.bean.CutColumn;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.List;

@KeepOriginal
public class ColumnListResp extends BaseCloudResp {

    @Override
    public String toString() {
        // Only cutColumnList is printed; inherited BaseCloudResp fields do not appear in this
        // text.
        return LogMessageBuilder.begin("GetColumnListResp{")
                .append("cutColumnList=")
                .append(cutColumnList)
                .append('}')
                .toString();
    }

    /**
     * Stays null in the empty responses ColumnListConverter returns, so check for null before
     * iterating.
     */
    private List<CutColumn> cutColumnList;

    public List<CutColumn> getCutColumnList() {
        return cutColumnList;
    }

    public void setCutColumnList(List<CutColumn> cutColumnList) {
        this.cutColumnList = cutColumnList;
    }
}
