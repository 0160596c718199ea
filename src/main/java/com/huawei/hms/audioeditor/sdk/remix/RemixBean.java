/*
 * Holds the state of one remix job: its type, its input and output paths, a status and a progress
 * value. The task reports it through RemixCallback's onProcess and onFinish. Status takes one of
 * the three constants below (0 unextracted, 1 extracting, 2 done) and starts at 0. Gson reads and
 * writes remixType under the JSON key "id". The class is also Java-serializable. RemixTaskCallback
 * compares the input path, type and progress of successive instances to drop repeated progress
 * reports.
 */
package com.huawei.hms.audioeditor.sdk.remix;

import com.huawei.hms.audioeditor.common.network.http.ability.component.json.JsonBean;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Music remix process
 */
@KeepOriginal
public class RemixBean extends JsonBean implements Serializable {
    /**
     * Unextracted
     */
    public static final int STATUS_UN_EXTRACT = 0;

    /**
     * Extracting
     */
    public static final int STATUS_EXTRACT_ING = 1;

    /**
     * Extraction completed
     */
    public static final int STATUS_EXTRACT_SUCCESS = 2;

    /**
     * Fixed, so that serialized instances keep matching this class as long as its fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Audio type
     */
    @SerializedName("id")
    private HAE3DRemixSetting.RemixType remixType;

    /**
     * Output audio file address
     */
    private String outAudioPath;

    /**
     * Extraction status
     */
    private int status = STATUS_UN_EXTRACT;

    /**
     * Progress value
     */
    private int process;

    /**
     * Input audio path
     */
    private String inAudioPath;

    /**
     * List of audio types specifying separation
     */
    private List<RemixAudioType> remixAudioTypeList;

    public String getInAudioPath() {
        return inAudioPath;
    }

    @KeepOriginal
    public String getOutAudioPath() {
        return outAudioPath;
    }

    public int getProcess() {
        return process;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller show up in this
     * bean.
     */
    public List<RemixAudioType> getRemixAudioTypeList() {
        return remixAudioTypeList;
    }

    public HAE3DRemixSetting.RemixType getRemixType() {
        return remixType;
    }

    public int getStatus() {
        return status;
    }

    public void setInAudioPath(String inAudioPath) {
        this.inAudioPath = inAudioPath;
    }

    public void setOutAudioPath(String outAudioPath) {
        this.outAudioPath = outAudioPath;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setRemixAudioTypeList(List<RemixAudioType> remixAudioTypeList) {
        this.remixAudioTypeList = remixAudioTypeList;
    }

    public void setRemixType(HAE3DRemixSetting.RemixType remixType) {
        this.remixType = remixType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * RemixTaskCallback uses this text to log the previous and the new progress bean side by side.
     */
    @Override
    public String toString() {
        return "RemixBean{"
                + ", remixType="
                + remixType
                + ", outAudioPath='"
                + outAudioPath
                + '\''
                + ", status="
                + status
                + ", process="
                + process
                + ", inAudioPath='"
                + inAudioPath
                + '\''
                + ", remixAudioTypeList="
                + remixAudioTypeList
                + '}';
    }
}
