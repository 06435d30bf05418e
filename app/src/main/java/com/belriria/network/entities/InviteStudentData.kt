/*
 * Holds an invited student's email, name, state and result, and turns them into an Android Parcel
 * and back. writeToParcel writes the two strings first. It then writes each enum as a 0/1 presence
 * flag followed by its constant name. The Parcel constructor reads in exactly that order, so the
 * two must be changed together.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable
import com.belriria.network.entities.response.InviteStudentResult

data class InviteStudentData(
    var email: String? = null,
    var name: String? = null,
    var state: InviteStudentState? = null,
    var result: InviteStudentResult? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { InviteStudentState.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { InviteStudentResult.valueOf(parcel.readString()!!) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(name)
        state?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        result?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InviteStudentData> {
        override fun createFromParcel(parcel: Parcel): InviteStudentData {
            return InviteStudentData(parcel)
        }

        override fun newArray(size: Int): Array<InviteStudentData?> {
            return arrayOfNulls(size)
        }
    }


}
