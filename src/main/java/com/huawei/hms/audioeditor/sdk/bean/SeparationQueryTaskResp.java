/*
 * Holds the reply to a separation task query: a status code and message, the task id, an error
 * code and message, and a list of per-instrument results. Each result carries an instrument, a url
 * and a file id. The fields are public, so JSON mapping or callers can fill them directly,
 * including divideResult, which has no setter.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudResp;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.List;

/**
 * 拆分查询任务响应类
 */
@KeepOriginal
public class SeparationQueryTaskResp extends BaseCloudResp {
    /**
     * 状态码.
     */
    public String statusCode;

    /**
     * 结果信息.
     */
    public String statusMsg;

    /**
     * 任务ID.
     */
    public String taskId;

    /**
     * Null until it is filled; getDivideResult returns this same list, so callers see it and can
     * change it.
     */
    public List<SeparationResultBean> divideResult;

    /**
     * Reads 0 when no value was filled in, and errorMsg reads null.
     */
    public int errorCode;
    public String errorMsg;

    /**
     * 拆分结果Bean
     */
    @KeepOriginal
    public static class SeparationResultBean {
        /**
         * Public fields with plain accessors; nothing here checks that the url or file id is
         * present.
         */
        public String instrument;
        public String url;
        public String fileId;

        public String getFileId() {
            return fileId;
        }

        public String getInstrument() {
            return instrument;
        }

        public String getUrl() {
            return url;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setInstrument(String instrument) {
            this.instrument = instrument;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "DivideResultBean{" + "instrument='" + instrument + '\'' + ", url='" + url + '\'' + ", fileId='"
                + fileId + '\'' + '}';
        }
    }

    public List<SeparationResultBean> getDivideResult() {
        return divideResult;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Prints the result list through each element's own toString, so a list never filled prints as
     * null.
     */
    @Override
    public String toString() {
        return "SeparationQueryTaskResp{" + "taskId='" + taskId + '\'' + ", statusMsg='" + statusMsg + '\''
            + ", statusCode='" + statusCode + '\'' + ", errorCode=" + errorCode + ", errorMsg='" + errorMsg + '\''
            + ", divideResult=" + divideResult + '}';
    }
}
