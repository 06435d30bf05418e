/*
 * Holds an id and an optional Student and makes the pair Parcelable. writeToParcel writes the id,
 * then a 1 or 0 presence flag, then the student's own fields only when it is present. The parcel
 * constructor reads these back in that same order, so the two must always change together.
 */
package com.belriria.network.entities.response

import android.os.Parcel
import android.os.Parcelable

import com.belriria.network.entities.Student

data class StudentResponse(

    var id: String? = null,

    var student: Student? = null

) : Parcelable {
    // The student is preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) Student.CREATOR.createFromParcel(parcel) as Student else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Copied to a local because a var property can't be smart-cast after the null check.
        val student = this.student
        if (student != null) {
            parcel.writeInt(1)
            student.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentResponse> {
        override fun createFromParcel(parcel: Parcel): StudentResponse {
            return StudentResponse(parcel)
        }

        override fun newArray(size: Int): Array<StudentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
