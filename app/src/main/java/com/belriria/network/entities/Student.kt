/*
 * Holds one student record and copies it through an Android Parcel field by field. writeToParcel
 * and createFromParcel must keep one order: the eight leading strings, then the nullable values,
 * each behind a 1/0 presence flag, then the list-selection state kept outside the constructor.
 * Through CheckboxItemData the same object carries its checkbox state, with the id and display
 * name as item id and title.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A student as the backend sends it inside roster entries, assignments, leaderboards and student
 * profiles. As a CheckboxItemData it is listed with a checkbox (assignment editor); parentId then
 * holds the id of the classroom the student was listed under.
 */
data class Student(
        @Json(name = "_id")
        var id: String? = null,
        var firstName: String? = null,
        var fullName: String? = null,
        var nickName: String? = null,
        var email: String? = null,
        var imgUrl: String? = null,
        var profileImageUrl: String? = null,
        var avatar: String? = null,
        var externalId: Long? = null,
        var stats: Stats? = null,
        var lastActivity: String? = null,
        var statUpdatedAt: String? = null,
        var expectedStatUpdateAt: String? = null,
        var interests: List<Interest>? = null,
        var proStatus: Int? = null
) : Parcelable, CheckboxItemData {

    /** The name shown for the student: the full name, else the nickname. */
    val name: String?
        get() = fullName ?: nickName

    override val itemId: String?
        get() = id
    override val itemTitle: String?
        get() = name
    /**
     * Body properties, not constructor ones, so the data class leaves them out of equals,
     * hashCode, copy and toString.
     */
    override var parentId: String? = null
    override var isSelected: Boolean = false
    /**
     * Not written to the parcel, so a copy read back has isDisabled false.
     */
    override var isDisabled: Boolean = false

    /**
     * The setter of isSelected already compiles to setSelected; renaming this one avoids two JVM
     * methods with the same signature.
     */
    @set:JvmName("setSelectedValue")
    var selected: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }

    override fun describeContents(): Int = 0

    /**
     * Nullable numbers and objects get a 1/0 presence flag before the value; createFromParcel
     * reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(firstName)
            writeString(fullName)
            writeString(nickName)
            writeString(email)
            writeString(imgUrl)
            writeString(profileImageUrl)
            writeString(avatar)
            // Example: externalId 42 writes 1 then 42; null writes only 0, and the reader takes a
            // 0 flag as null without reading a long.
            externalId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            stats?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            writeString(lastActivity)
            writeString(statUpdatedAt)
            writeString(expectedStatUpdateAt)
            // Flag, count, then each interest; an empty list writes 1 and 0 and reads back as an
            // empty list, not null.
            interests?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { interest -> interest.writeToParcel(this, 0) }
            } ?: writeInt(0)
            proStatus?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // Written last because the reader sets these after building the object, in this same
            // order.
            writeString(parentId)
            writeInt(if (isSelected) 1 else 0)
        }
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field Android looks up to rebuild a
     * Student.
     */
    companion object CREATOR : Parcelable.Creator<Student> {
        override fun createFromParcel(parcel: Parcel): Student {
            return with(parcel) {
                // Arguments are positional, so they must follow the constructor order and the
                // write order exactly.
                Student(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() != 0) readLong() else null,
                        if (readInt() != 0) Stats.CREATOR.createFromParcel(this) else null,
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() != 0) List(readInt()) { Interest.CREATOR.createFromParcel(this) } else null,
                        if (readInt() != 0) readInt() else null
                ).also {
                    it.parentId = readString()
                    it.isSelected = readInt() != 0
                }
            }
        }

        override fun newArray(size: Int): Array<Student?> {
            return arrayOfNulls(size)
        }
    }
}
