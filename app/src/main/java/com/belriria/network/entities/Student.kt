package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A student as the classroom roster, the leaderboards and the assignments carry it. The avatar is
 * the "profileImageUrl" field; leaderboard students bring theirs as imgUrl instead.
 */
data class Student(
        @Json(name = "_id")
        var id: String? = null,
        var nickName: String? = null,
        var fullName: String? = null,
        var name: String? = null,
        var email: String? = null,
        var imgUrl: String? = null,
        @Json(name = "profileImageUrl")
        var avatar: String? = null,
        var externalId: Long? = null,
        var stats: Stats? = null,
        var proStatus: Int? = null,
        var lastActivity: String? = null,
        var statUpdatedAt: String? = null,
        var expectedStatUpdateAt: String? = null,
        @Transient
        override var parentId: String = "",
        @Transient
        var selected: Boolean = false
) : Parcelable, CheckboxItemData {

    val profileImageUrl: String?
        get() = avatar ?: imgUrl

    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    override var isDisabled: Boolean = false

    override fun getItemTitle(): String = fullName ?: name ?: nickName ?: ""

    override fun getItemId(): String = id ?: ""

    override fun describeContents(): Int = 0

    /**
     * Nullable numbers get a 1/0 presence flag before their value; strings are written as they are.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(nickName)
            writeString(fullName)
            writeString(name)
            writeString(email)
            writeString(imgUrl)
            writeString(avatar)
            externalId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            stats?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            proStatus?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(lastActivity)
            writeString(statUpdatedAt)
            writeString(expectedStatUpdateAt)
            writeString(parentId)
            writeInt(if (selected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Student> {
        override fun createFromParcel(`in`: Parcel): Student {
            // Read in the order writeToParcel wrote them.
            return Student(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.run { if (readInt() != 0) readLong() else null },
                    `in`.run { if (readInt() != 0) Stats.createFromParcel(this) else null },
                    `in`.run { if (readInt() != 0) readInt() else null },
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString() ?: "",
                    `in`.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Student?> {
            return arrayOfNulls(size)
        }
    }
}
