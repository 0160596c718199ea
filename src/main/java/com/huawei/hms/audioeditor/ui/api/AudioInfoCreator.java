/*
 * Rebuilds AudioInfo objects from a Parcel through the AudioInfo constructor that takes a creator,
 * and makes typed AudioInfo arrays of the requested size.
 */
package com.huawei.hms.audioeditor.ui.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates AudioInfo instances from a Parcel.
 */
final class AudioInfoCreator implements Parcelable.Creator {
    public AudioInfoCreator() {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return new AudioInfo(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new AudioInfo[size];
    }
}
