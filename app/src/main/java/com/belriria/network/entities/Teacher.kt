/*
 * Holds a teacher's id, mapped from the JSON key _id, and full name, and makes them Parcelable.
 * The two nullable strings are written and read in the same order, id first.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class Teacher(@Json(name = "_id")var id: String? = null, var fullName: String? = null): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fullName)
    }

    /**
     * Android looks up this companion to rebuild Teacher instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Teacher> {
        override fun createFromParcel(parcel: Parcel): Teacher {
            return Teacher(parcel)
        }

        override fun newArray(size: Int): Array<Teacher?> {
            return arrayOfNulls(size)
        }
    }
}
