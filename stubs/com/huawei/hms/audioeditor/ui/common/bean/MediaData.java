// Stand-in for the audio-editor UI kit's media item com.huawei.hms.audioeditor.ui.common.bean.MediaData (the kit
// can't be had): a Parcelable base with no fields of its own, for the kit's FormatMediaData.
package com.huawei.hms.audioeditor.ui.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaData implements Parcelable {
    public MediaData() {
    }

    protected MediaData(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
