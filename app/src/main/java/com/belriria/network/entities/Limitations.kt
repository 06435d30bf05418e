/*
 * Holds four optional limit values and flags, and passes them between Android components as a
 * Parcelable. Each nullable field is written as a marker int, 1 or 0, followed by its value only
 * when the marker is 1. Booleans are stored as 1 or 0. createFromParcel reads the same sequence in
 * the same field order, so writeToParcel and the constructor argument order must change together.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

data class Limitations(
    var students: Int? = null,
    var classes: Int? = null,
    var proVisibility: Boolean? = null,
    var boughtPro: Boolean? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Limitations> {
        override fun createFromParcel(parcel: Parcel): Limitations {
            // Each argument reads a marker first. For students = 5 the parcel holds 1, 5, while
            // null leaves a single 0 and no value int.
            return Limitations(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<Limitations?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (students != null) {
            parcel.writeInt(1)
            parcel.writeInt(students!!)
        } else
            parcel.writeInt(0)

        if (classes != null) {
            parcel.writeInt(1)
            parcel.writeInt(classes!!)
        } else
            parcel.writeInt(0)

        if (proVisibility != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (proVisibility!!) 1 else 0)
        } else
            parcel.writeInt(0)

        if (boughtPro != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (boughtPro!!) 1 else 0)
        } else
            parcel.writeInt(0)
    }

}
