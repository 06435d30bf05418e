/*
 * Carries a single optional classroom id as a Parcelable, stored as one string that is written and
 * read back directly.
 */
package com.belriria.classroom.model.wrapper

import android.os.Parcel
import android.os.Parcelable

data class InviteStudentWrapper(var classroomId: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id needs no presence flag, because writeString and readString carry null
        // themselves.
        parcel.writeString(classroomId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InviteStudentWrapper> {
        override fun createFromParcel(parcel: Parcel): InviteStudentWrapper {
            return InviteStudentWrapper(parcel.readString())
        }

        override fun newArray(size: Int): Array<InviteStudentWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
