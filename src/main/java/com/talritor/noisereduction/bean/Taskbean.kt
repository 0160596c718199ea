/*
 * Immutable task record that Android can pass through a Parcel; writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.talritor.noisereduction.bean

import android.os.Parcel
import android.os.Parcelable

data class Taskbean(val type: String, val name: String, val sate: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(name)
        out.writeInt(sate)
    }

    companion object CREATOR : Parcelable.Creator<Taskbean> {
        override fun createFromParcel(parcel: Parcel): Taskbean {
            // Reads fields in the order they were written: type, name, then sate; the !! throws if
            // readString returns null.
            return Taskbean(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Taskbean?> {
            return arrayOfNulls(size)
        }
    }

}
