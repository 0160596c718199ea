package com.huawei.hms.audioeditor.ui.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.audioeditor.ui.common.utils.KeepOriginal;

import java.util.Objects;

/**
 * Audio file data class
 */
@KeepOriginal
public class AudioInfo implements Parcelable {

    /**
     * Audio name.
     */
    private String audioName;
    /**
     * Audio file path.
     */
    private String audioPath;

    /**
     * Constructor method of audio information.
     *
     * @param audioPath
     */
    public AudioInfo(String audioPath) {
        this.audioPath = audioPath;
    }

    /**
     * Reads fields in the same order writeToParcel writes them (name, then path); changing one
     * order without the other swaps the values.
     */
    private AudioInfo(Parcel in) {
        audioName = in.readString();
        audioPath = in.readString();
    }

    /**
     * Constructor used by the Parcelable creator.
     *
     * @param in parcel to read from
     * @param creator the calling creator
     */
    public AudioInfo(Parcel in, AudioInfoCreator creator) {
        // The creator argument is ignored; it only selects this public overload so
        // AudioInfoCreator can call the private parcel constructor.
        this(in);
    }

    /**
     * Parcelable creator.
     */
    public static final Creator<AudioInfo> CREATOR = new AudioInfoCreator();

    /**
     * Get audio name.
     *
     * @return audio name
     */
    public String getAudioName() {
        return audioName;
    }

    /**
     * Get the path of the audio file.
     *
     * @return audio file path
     */
    public String getAudioPath() {
        return audioPath;
    }

    /**
     * Set audio name.
     *
     * @param audioName
     */
    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    /**
     * Set audio file path.
     *
     * @param audioPath
     */
    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    /**
     * equals method.
     * @param obj
     * @return Return true if obj is AudioInfo type and contains the same content
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison rather than instanceof keeps equals symmetric if subclasses
        // exist.
        if (obj == null || AudioInfo.class != obj.getClass()) {
            return false;
        }
        AudioInfo audioInfo = (AudioInfo) obj;
        // Both fields may be null; two infos with null name and equal path are equal.
        return (Objects.equals(audioName, audioInfo.audioName)) && (Objects.equals(audioPath, audioInfo.audioPath));
    }

    /**
     * hashCode method.
     * @return hash code
     */
    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects share a hash code.
        return Objects.hash(this.audioName, this.audioPath);
    }

    /**
     * Implement the writeToParcel method of the Parcelable interface.
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(audioName);
        dest.writeString(audioPath);
    }

    /**
     * Implement the describeContents method of the Parcelable interface.
     *
     * @return int
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
