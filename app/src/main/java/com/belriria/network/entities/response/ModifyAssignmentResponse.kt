/*
 * Holds an assignment object returned by the server, which Moshi fills from JSON, and lets it be
 * passed between Android components as a Parcelable. writeToParcel flattens every field into a
 * Parcel in a fixed order, and the nested Creator reads the fields back in that same order to
 * rebuild the object. CREATOR in the companion is where Android looks for that Creator. Most
 * nullable values and lists are preceded by an int flag, so the reader can tell absent from
 * present. Nested results, assignments and stats are written by their own writeToParcel and read
 * back through their own CREATOR.
 */
package com.belriria.network.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.belriria.network.entities.CompletionRate
import com.belriria.network.entities.Notifications
import com.belriria.network.entities.ResultByStat
import com.belriria.network.entities.StudentAssignment
import com.belriria.network.entities.StudentResult
import com.squareup.moshi.Json

data class ModifyAssignmentResponse(@Json(name = "_id")              var id: String? = null,
                                    var title: String? = null,
                                    var subTitle: String? = null,
                                    var breadcrumbTitle: String? = null,
                                    var type: Int? = null,
                                    var dateOfCreation: String? = null,
                                    var deadline: String? = null,
                                    @Json(name = "class")            var classroom: String? = null,
                                    var belongsToClass: String? = null,
                                    var results: List<StudentResult>? = null,
                                    var createdAt: String? = null,
                                    var updatedAt: String? = null,
                                    var __v: Int? = null,
                                    var students: List<String>? = null,
                                    var isVoluntary: Boolean = false,
                                    var isStudentVoluntary: Boolean = false,
                                    var completionRate: CompletionRate? = null,
                                    var notifications: Notifications? = null,
                                    var status: Int? = null,
                                    var stat: ResultByStat? = null,
                                    var studentAssignments: List<StudentAssignment>? = null,
                                    var result: StudentResult? = null) : Parcelable {

    class Creator : Parcelable.Creator<ModifyAssignmentResponse> {

        /**
         * Each read must mirror the matching write in writeToParcel one for one, because reading
         * out of order or skipping a flag shifts every later value. For type = 5 the parcel holds
         * 1 then 5, and the reader consumes both ints; for a null type it holds only 0.
         */
        override fun createFromParcel(source: Parcel) = ModifyAssignmentResponse(
                id = source.readString(),
                title = source.readString(),
                subTitle = source.readString(),
                breadcrumbTitle = source.readString(),
                type = if (source.readInt() != 0) source.readInt() else null,
                dateOfCreation = source.readString(),
                deadline = source.readString(),
                classroom = source.readString(),
                belongsToClass = source.readString(),
                // a present flag, then the element count, then the elements
                results = if (source.readInt() != 0) {
                    // The count sizes the list up front, and a zero count yields an empty list
                    // rather than null.
                    val size = source.readInt()
                    ArrayList<StudentResult>(size).apply { repeat(size) { add(StudentResult.CREATOR.createFromParcel(source)) } }
                } else null,
                createdAt = source.readString(),
                updatedAt = source.readString(),
                __v = if (source.readInt() != 0) source.readInt() else null,
                students = source.createStringArrayList(),
                isVoluntary = source.readInt() != 0,
                isStudentVoluntary = source.readInt() != 0,
                completionRate = if (source.readInt() != 0) CompletionRate.CREATOR.createFromParcel(source) else null,
                notifications = if (source.readInt() != 0) Notifications.CREATOR.createFromParcel(source) else null,
                status = if (source.readInt() != 0) source.readInt() else null,
                stat = if (source.readInt() != 0) ResultByStat.CREATOR.createFromParcel(source) else null,
                studentAssignments = if (source.readInt() != 0) {
                    val size = source.readInt()
                    ArrayList<StudentAssignment>(size).apply { repeat(size) { add(StudentAssignment.CREATOR.createFromParcel(source)) } }
                } else null,
                result = if (source.readInt() != 0) StudentResult.CREATOR.createFromParcel(source) else null
        )

        /**
         * Only allocates a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ModifyAssignmentResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModifyAssignmentResponse> = Creator()
    }

    override fun describeContents() = 0

    // Presence flags are written as 1 for present and 0 for null, matching the checks in
    // createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(title)
        writeString(subTitle)
        writeString(breadcrumbTitle)
        if (type != null) {
            writeInt(1)
            writeInt(type!!)
        } else {
            writeInt(0)
        }
        writeString(dateOfCreation)
        writeString(deadline)
        writeString(classroom)
        writeString(belongsToClass)
        // Writing the size before the elements tells the reader how many StudentResult records to
        // consume.
        if (results != null) {
            writeInt(1)
            writeInt(results!!.size)
            for (item in results!!) {
                item.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
        writeString(createdAt)
        writeString(updatedAt)
        if (__v != null) {
            writeInt(1)
            writeInt(__v!!)
        } else {
            writeInt(0)
        }
        // writeStringList handles null itself, so students needs no flag of its own, and
        // createStringArrayList reads it back as null.
        writeStringList(students)
        // The booleans are not nullable, so they are stored as plain ints, and any nonzero int
        // reads back as true.
        writeInt((if (isVoluntary) 1 else 0))
        writeInt(if (isStudentVoluntary) 1 else 0)
        if (completionRate != null) {
            writeInt(1)
            completionRate!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (notifications != null) {
            writeInt(1)
            notifications!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (status != null) {
            writeInt(1)
            writeInt(status!!)
        } else {
            writeInt(0)
        }
        if (stat != null) {
            writeInt(1)
            stat!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (studentAssignments != null) {
            writeInt(1)
            writeInt(studentAssignments!!.size)
            for (item in studentAssignments!!) {
                item.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
        // result is written last, so it must stay last in createFromParcel too; a new field must
        // be added at the same position on both sides.
        if (result != null) {
            writeInt(1)
            result!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

}
