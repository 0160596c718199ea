/*
 * Carries appId, accessKey and secretKey and can travel through a Parcel; only secretKey can be
 * reassigned.
 */
package com.talritor.noisereduction.bean

import android.os.Parcel
import android.os.Parcelable

data class Authorization(val appId:Int,
                         val accessKey:String,
                         var secretKey:String):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, and createFromParcel must read them back in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(appId)
        parcel.writeString(accessKey)
        parcel.writeString(secretKey)
    }

    companion object CREATOR:Parcelable.Creator<Authorization>{
        override fun createFromParcel(parcel: Parcel): Authorization {
            // Both strings are asserted non-null, so a parcel without them throws on read.
            return Authorization(parcel.readInt(),parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Authorization?> {
            return arrayOfNulls(size)
        }

    }
}
