package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * A student as the classroom, assignment and leaderboard responses carry it. Every field is
 * nullable, so a missing JSON key leaves it null.
 */
data class Student(
    @Json(name = "_id")
    var id: String? = null,
    var email: String? = null,
    var fullName: String? = null,
    var firstName: String? = null,
    var nickName: String? = null,
    var imgUrl: String? = null,
    var avatar: String? = null,
    var profileImageUrl: String? = null,
    var lastActivity: String? = null,
    var statUpdatedAt: String? = null,
    var expectedStatUpdateAt: String? = null,
    var interests: List<Interest>? = null,
    var stats: Stats? = null,
    var externalId: Long? = null,
    var parentId: String? = null
) : Parcelable {
    /**
     * Selection state of list screens; outside the constructor, so it is not parcelled.
     */
    var selected: Boolean = false

    // Each nullable non-string value is preceded by a presence flag (1 = present, 0 = null).
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.createTypedArrayList(Interest.CREATOR) else null,
        if (parcel.readInt() != 0) Stats.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(fullName)
        parcel.writeString(firstName)
        parcel.writeString(nickName)
        parcel.writeString(imgUrl)
        parcel.writeString(avatar)
        parcel.writeString(profileImageUrl)
        parcel.writeString(lastActivity)
        parcel.writeString(statUpdatedAt)
        parcel.writeString(expectedStatUpdateAt)
        interests?.also { parcel.writeInt(1); parcel.writeTypedList(it) } ?: parcel.writeInt(0)
        stats?.also { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        externalId?.also { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(parentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Student> {
        override fun createFromParcel(parcel: Parcel): Student {
            return Student(parcel)
        }

        override fun newArray(size: Int): Array<Student?> {
            return arrayOfNulls(size)
        }
    }
}
