package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * One student's part of an assignment: the student, the overall result and, for bundle lessons,
 * the result per lesson id.
 */
data class StudentAssignment(
        var student: Student? = null,
        var result: StudentResult? = null,
        var lessonResults: Map<String, StudentResult>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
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
                it.forEach { (lessonId, lessonResult) ->
                    writeString(lessonId)
                    lessonResult.writeToParcel(this, 0)
                }
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<StudentAssignment> {
        override fun createFromParcel(parcel: Parcel): StudentAssignment {
            return with(parcel) {
                StudentAssignment(
                        if (readInt() != 0) Student.createFromParcel(this) else null,
                        if (readInt() != 0) StudentResult.CREATOR.createFromParcel(this) else null,
                        if (readInt() != 0) {
                            val size = readInt()
                            LinkedHashMap<String, StudentResult>(size).apply {
                                repeat(size) { put(readString() ?: "", StudentResult.CREATOR.createFromParcel(this@with)) }
                            }
                        } else null
                )
            }
        }

        override fun newArray(size: Int): Array<StudentAssignment?> {
            return arrayOfNulls(size)
        }
    }
}
