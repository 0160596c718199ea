/*
 * Parcelable creator behind FormatMediaData.CREATOR: it rebuilds an item by delegating to the
 * Parcel constructor and allocates arrays whose entries start as null.
 */
package com.huawei.hms.audioeditor.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FormatMediaDataCreator implements Parcelable.Creator<FormatMediaData> {

    @Override
    public FormatMediaData createFromParcel(Parcel in) {
        return new FormatMediaData(in);
    }

    @Override
    public FormatMediaData[] newArray(int size) {
        return new FormatMediaData[size];
    }
}
