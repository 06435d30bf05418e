package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * One student's part of an assignment: the overall result, the result per lesson (keyed by lesson
 * id) and, for bundles, the bundle totals.
 */
data class StudentAssignment(
        @Json(name = "_id")
        var id: String? = null,
        var student: Student? = null,
        var result: StudentResult? = null,
        var lessonResults: Map<String, StudentResult>? = null,
        var bundleResult: BundleResult? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each nullable part gets a 1/0 presence flag; the lesson results are written as a count
     * followed by key and value pairs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            student?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            result?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            lessonResults?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { (key, value) ->
                    writeString(key)
                    value.writeToParcel(this, 0)
                }
            } ?: writeInt(0)
            bundleResult?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<StudentAssignment> {
        override fun createFromParcel(`in`: Parcel): StudentAssignment {
            // Read in the order writeToParcel wrote them.
            return StudentAssignment(
                    `in`.readString(),
                    `in`.run { if (readInt() != 0) Student.createFromParcel(this) else null },
                    `in`.run { if (readInt() != 0) StudentResult.createFromParcel(this) else null },
                    `in`.run {
                        if (readInt() != 0) {
                            val size = readInt()
                            LinkedHashMap<String, StudentResult>(size).apply {
                                repeat(size) { put(readString() ?: "", StudentResult.createFromParcel(this@run)) }
                            }
                        } else null
                    },
                    `in`.run { if (readInt() != 0) BundleResult.createFromParcel(this) else null }
            )
        }

        override fun newArray(size: Int): Array<StudentAssignment?> {
            return arrayOfNulls(size)
        }
    }
}
