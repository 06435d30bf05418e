/*
 * Carries one student's result record and makes it Parcelable for Android. The record holds a
 * solution count, a score, a submission date and time, a nested ResultByStat and a late-submission
 * flag. The id field maps to the JSON key _id. Field order in writeToParcel must match the Parcel
 * constructor exactly, because values are read back by position.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class StudentResult(
    var solutionCount: Int? = null,
    @Json(name = "_id")var id: String? = null,
    var student: String? = null,
    var result: Float? = null,
    var solutionDate: String? = null,
    var solutionTime: Float? = null,
    var stat: ResultByStat? = null,
    var lateSubmission: Boolean?
): Parcelable{
    // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        if(parcel.readInt()!=0)parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()!=0)parcel.readFloat() else null,
        parcel.readString(),
        if(parcel.readInt()!=0)parcel.readFloat() else null,
        if(parcel.readInt()!=0) ResultByStat.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!=0)(parcel.readInt()!=0) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes a single 0, and a set value writes 1 and then the value, so
        // solutionCount = 5 becomes 1,5 and null becomes 0.
        solutionCount?.also {parcel.writeInt(1);parcel.writeInt(it) }?:parcel.writeInt(0)
        parcel.writeString(id)
        parcel.writeString(student)
        result?.also {parcel.writeInt(1);parcel.writeFloat(it) }?:parcel.writeInt(0)
        parcel.writeString(solutionDate)
        solutionTime?.also {parcel.writeInt(1);parcel.writeFloat(it) }?:parcel.writeInt(0)
        // stat writes itself after its presence marker and is rebuilt through
        // ResultByStat.CREATOR.
        stat?.also {parcel.writeInt(1);it.writeToParcel(parcel, 0) }?:parcel.writeInt(0)
        lateSubmission?.also {parcel.writeInt(1);parcel.writeInt(if (it) 1 else 0) }?:parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentResult> {
        override fun createFromParcel(parcel: Parcel): StudentResult {
            return StudentResult(parcel)
        }

        override fun newArray(size: Int): Array<StudentResult?> {
            return arrayOfNulls(size)
        }
    }
}
