/*
 * Holds the reply to a separation upload request: the headers, method and url for uploading the
 * file, the file and task ids, and a path when the separated file already exists. The converters
 * fill the public fields by name through GsonUtils.fromJson. Getters expose all six fields, while
 * only headers and path have setters.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudResp;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.Map;

@KeepOriginal
public class SeparationAudioResp extends BaseCloudResp {

    /**
     * 请求头，用于后续上传文件
     */
    public Map<String, String> headers;
    /**
     * 后续上传文件使用的请求方式
     */
    public String method;
    /**
     * 上传文件的url
     */
    public String url;
    /**
     * 上传文件id
     */
    public String fileId;

    /**
     * 分离任务id
     */
    public String taskId;

    /**
     * 分轨文件已存在时返回该字段表示磁盘路径
     */
    public String path;

    @Override
    public String toString() {
        // Prints the headers, url and ids in full, so any log of this object carries whatever the
        // server returned.
        return "SeparationAudioResp{" +
                "headers=" + headers +
                ", method='" + method + '\'' +
                ", url='" + url + '\'' +
                ", fileId='" + fileId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", path='" + path + '\'' +
                '}';
    }

    public String getFileId() {
        return fileId;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUrl() {
        return url;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
