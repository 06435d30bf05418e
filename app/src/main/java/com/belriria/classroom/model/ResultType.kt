package com.belriria.classroom.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable so a value can be passed in an Intent extra or Bundle.
 */
enum class ResultType: Parcelable {
    WORD,
    TEST,
    GOAL,
    TOPIC,
    GRAMMAR;

    // Written by hand in place of @Parcelize: the value travels as its name.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResultType> {
            override fun createFromParcel(parcel: Parcel): ResultType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ResultType?> = arrayOfNulls(size)
        }
    }
}
