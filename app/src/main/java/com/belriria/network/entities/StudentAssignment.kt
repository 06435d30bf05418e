/*
 * Carries one student's assignment record through an Android Parcel. The secondary constructor
 * reads exactly what writeToParcel writes, in the same order, and CREATOR hands each parcel to
 * that constructor; the nested student and results use their own parcel code.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * One student's part of an assignment: the overall result and the result per lesson id.
 */
data class StudentAssignment(
    @Json(name = "_id")
    var id: String? = null,
    var student: Student? = null,
    var result: StudentResult? = null,
    var lessonResults: Map<String, StudentResult>? = null,
    var bundleResult: BundleResult? = null
) : Parcelable {
    // Each nullable non-string value is preceded by a presence flag (1 = present, 0 = null).
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) Student.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) StudentResult.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) mutableMapOf<String, StudentResult>().also { map ->
            repeat(parcel.readInt()) {
                // A null key is stored as an empty string, and a repeated key keeps its last
                // result; the map keeps the order of the parcel.
                map[parcel.readString() ?: ""] = StudentResult.CREATOR.createFromParcel(parcel)
            }
        } else null,
        if (parcel.readInt() != 0) BundleResult.createFromParcel(parcel) else null
    )

    /**
     * The student goes in with its full parcel, including its parent id and selection state.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        student?.also { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        result?.also { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        // Map layout: flag, entry count, then key and result for each entry, matching the read
        // loop.
        lessonResults?.also { map ->
            parcel.writeInt(1)
            parcel.writeInt(map.size)
            map.forEach { (key, value) ->
                parcel.writeString(key)
                value.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        bundleResult?.also { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentAssignment> {
        override fun createFromParcel(parcel: Parcel): StudentAssignment {
            return StudentAssignment(parcel)
        }

        override fun newArray(size: Int): Array<StudentAssignment?> {
            return arrayOfNulls(size)
        }
    }
}
