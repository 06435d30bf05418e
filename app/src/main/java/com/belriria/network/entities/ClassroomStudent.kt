/*
 * Holds one student entry of a classroom, with invitation details, and exposes it both as a
 * Parcelable and as a checkbox row. writeToParcel and createFromParcel must keep the same field
 * order. Each nullable non-string field is preceded by a 1/0 presence int. isSelected and
 * isDisabled are declared outside the primary constructor, so they are neither parcelled nor
 * compared by the data class equals.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ClassroomStudent(
        @Json(name = "_id")
        var id: String? = null,
        var status: Int? = null,
        var student: Student? = null,
        var name: String? = null,
        var email: String? = null,
        var invitationToken: String? = null,
        var invitationDate: String? = null,
        var invitationReminderSent: Boolean? = null
) : Parcelable, CheckboxItemData {

    /**
     * The constructor as Java callers write it: every value, then a mask whose set bits select
     * that parameter's default, then an unused marker.
     */
    constructor(
            id: String?,
            status: Int?,
            student: Student?,
            name: String?,
            email: String?,
            invitationToken: String?,
            invitationDate: String?,
            invitationReminderSent: Boolean?,
            mask: Int, marker: Any?
    ) : this(
            if ((mask and 1) != 0) null else id,
            if ((mask and 2) != 0) null else status,
            if ((mask and 4) != 0) null else student,
            if ((mask and 8) != 0) null else name,
            if ((mask and 16) != 0) null else email,
            if ((mask and 32) != 0) null else invitationToken,
            if ((mask and 64) != 0) null else invitationDate,
            if ((mask and 128) != 0) null else invitationReminderSent
    )

    /**
     * Checkbox rows take the entry's id and name. parentId is always null, so no row reports a
     * parent.
     */
    override val itemId: String?
        get() = id
    override val itemTitle: String?
        get() = name
    override val parentId: String?
        get() = null
    override var isSelected: Boolean = false

    override var isDisabled: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            // A present status writes 1 and then the value, while an absent one writes only 0. For
            // example, status 3 becomes ints 1,3 and null becomes 0.
            status?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            student?.let {
                writeInt(1)
                // The nested Student writes itself inline into the same parcel, so its data sits
                // between status and name.
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            writeString(name)
            writeString(email)
            writeString(invitationToken)
            writeString(invitationDate)
            // Two ints are written: the presence flag, then 1 for true or 0 for false.
            invitationReminderSent?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ClassroomStudent> {
        /**
         * Reads arguments in the exact write order. Each run block reads the presence int first
         * and reads the value only when that int is nonzero, otherwise yielding null.
         */
        override fun createFromParcel(`in`: Parcel): ClassroomStudent {
            return ClassroomStudent(
                    `in`.readString(),
                    `in`.run { if (readInt() != 0) readInt() else null },
                    `in`.run { if (readInt() != 0) Student.createFromParcel(this) else null },
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.run { if (readInt() != 0) readInt() != 0 else null }
            )
        }

        override fun newArray(size: Int): Array<ClassroomStudent?> {
            return arrayOfNulls(size)
        }
    }
}
