/*
 * Extends MediaData with a name, a path and an index, and carries them through an Android Parcel.
 * FormatMediaDataCreator rebuilds instances by calling the Parcel constructor.
 */
package com.huawei.hms.audioeditor.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.audioeditor.ui.common.bean.MediaData;

import java.util.Objects;

public class FormatMediaData extends MediaData {
    public static final Parcelable.Creator<FormatMediaData> CREATOR = new FormatMediaDataCreator();

    private String name;
    private String path;
    /**
     * Starts at -1 until it is set, and both equals and hashCode include it.
     */
    private int index = -1;

    public FormatMediaData() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals a FormatMediaData.
        if (obj == null || FormatMediaData.class != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FormatMediaData data = (FormatMediaData) obj;
        return index == data.index && Objects.equals(name, data.name) && Objects.equals(path, data.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), name, path, index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parent fields go first and the three extra fields follow in a fixed order, which the
        // Parcel constructor must read back in the same order.
        super.writeToParcel(parcel, i);
        parcel.writeString(name);
        parcel.writeString(path);
        parcel.writeInt(index);
    }

    public FormatMediaData(Parcel parcel) {
        super(parcel);
        name = parcel.readString();
        path = parcel.readString();
        index = parcel.readInt();
    }
}
