// Stand-in for the ad download SDK's download event parcel (com.ss.android.downloadlib.t.t.er, not served): the app
// name and channel it carries, written to a parcel in that order. No ad download sends one here.
package com.ss.android.downloadlib.t.t;

import android.os.Parcel;

public class er {
    public String f;
    public String g;

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(f);
        dest.writeString(g);
    }
}
