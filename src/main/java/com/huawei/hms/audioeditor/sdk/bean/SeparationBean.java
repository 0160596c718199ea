/*
 * Describes one separated audio track: its instrument identifier, input and output paths,
 * description, checked flag and a status taken from four constants, starting as not separated. It
 * extends JsonBean, is Serializable, and Gson reads its instrument from the JSON key id. Two beans
 * are equal when their instruments are equal, whatever their paths or status, so collections treat
 * them as the same track.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.common.network.http.ability.component.json.JsonBean;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

@KeepOriginal
public class SeparationBean extends JsonBean implements Serializable {

    /**
     * Fixed serial version, so serialized beans stay readable as long as this value is unchanged.
     */
    public static final long serialVersionUID = 2529988574554085312L;

    /**
     * 状态-未拆分
     */
    public static final int STATUS_UN_EXTRACT = 0;

    /**
     * 状态-拆分中
     */
    public static final int STATUS_EXTRACT_ING = 1;

    /**
     * 状态-拆分成功
     */
    public static final int STATUS_EXTRACT_SUCCESS = 2;

    /**
     * 状态-拆分失败
     */
    public static final int STATUS_EXTRACT_FAIL = 3;

    public String fileKey;

    /**
     * Gson maps the JSON key id onto this field both when reading and when writing.
     */
    @SerializedName("id")
    public String instrument;

    /**
     * 拆分的音频地址
     */
    public String outAudioPath;

    /**
     * 原始拆分音频文件
     */
    public String inAudioPath;

    /**
     * 拆分音描述
     */
    public String desc;

    /**
     * 是否选中
     */
    public boolean isChecked;

    /**
     * 拆分状态
     */
    public int status = STATUS_UN_EXTRACT;

    public String getDesc() {
        return desc;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getInAudioPath() {
        return inAudioPath;
    }

    public String getInstrument() {
        return instrument;
    }

    public String getOutAudioPath() {
        return outAudioPath;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setInAudioPath(String inAudioPath) {
        this.inAudioPath = inAudioPath;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public void setOutAudioPath(String outAudioPath) {
        this.outAudioPath = outAudioPath;
    }

    /**
     * Stored without a range check; the constants cover 0 through 3, from not separated to failed.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Compares instrument only, through Objects.equals, so two beans whose instruments are both
     * null are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SeparationBean.class != o.getClass()) {
            return false;
        }
        SeparationBean that = (SeparationBean) o;
        return Objects.equals(instrument, that.instrument);
    }

    /**
     * Hashes the same single field that equals compares, so equal beans always produce the same
     * hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(instrument);
    }

    @Override
    public String toString() {
        return "DivideBean{" + "fileKey='" + fileKey + '\'' + ", instrument='" + instrument + '\'' + ", outAudioPath='"
            + outAudioPath + '\'' + ", inAudioPath='" + inAudioPath + '\'' + ", desc='" + desc + '\''
            + ", isChecked=" + isChecked + ", status=" + status + '}';
    }
}
