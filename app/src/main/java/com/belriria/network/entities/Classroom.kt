/*
 * Holds one classroom's data, read from JSON through Moshi, where the key "_id" fills id. It also
 * serves as a dropdown entry, a checkbox entry and a classroom list entry. It is flattened into an
 * Android Parcel by hand: writeToParcel writes the fields in a fixed order, putting a 1 or 0
 * presence flag before each nullable non-string value, and CREATOR.createFromParcel reads them
 * back in that same order. Any field added, removed or reordered must change both methods
 * together, or every later read gets the wrong data.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class Classroom(
        @Json(name = "_id") var id: String? = null,
        var name: String? = null,
        var code: String? = null,
        var settings: ClassroomSettings? = null,
        var roster: List<ClassroomStudent>? = null,
        var chatRoomId: String? = null,
        var openAssignments: Int? = null,
        var learnedLanguage: String? = null,
        var teacher: Any? = null,
        var dkt: Dkt? = null,
        var classroomTypeLocal: ClassroomType? = null

) : Parcelable, DropDownItemData, CheckboxItemData, ClassroomListItem {

    /**
     * The constructor as Java callers write it: every value, then a mask whose set bits select
     * that parameter's default, then an unused marker.
     */
    constructor(
            id: String?,
            name: String?,
            code: String?,
            settings: ClassroomSettings?,
            roster: List<ClassroomStudent>?,
            chatRoomId: String?,
            openAssignments: Int?,
            learnedLanguage: String?,
            teacher: Any?,
            dkt: Dkt?,
            classroomTypeLocal: ClassroomType?,
            mask: Int, marker: Any?
    ) : this(
            if ((mask and 1) != 0) null else id,
            if ((mask and 2) != 0) null else name,
            if ((mask and 4) != 0) null else code,
            if ((mask and 8) != 0) null else settings,
            if ((mask and 16) != 0) null else roster,
            if ((mask and 32) != 0) null else chatRoomId,
            if ((mask and 64) != 0) null else openAssignments,
            if ((mask and 128) != 0) null else learnedLanguage,
            if ((mask and 256) != 0) null else teacher,
            if ((mask and 512) != 0) null else dkt,
            if ((mask and 1024) != 0) null else classroomTypeLocal
    )


    /**
     * itemId and itemTitle serve the dropdown and checkbox interfaces by reading id and name live,
     * so later changes to those fields show up there.
     */
    override val itemId: String?
        get() = id
    override val itemTitle: String?
        get() = name
    /**
     * Always null here, so a classroom is never shown under a parent item.
     */
    override val parentId: String? = null

    /**
     * isSelected and isDisabled are declared in the body, not the constructor, so equals,
     * hashCode, copy and the parcel all leave them out, and an unparceled copy starts with both
     * false.
     */
    override var isSelected: Boolean = false

    override var isDisabled: Boolean = false

    fun getClassroomType(): ClassroomType? {
        return classroomTypeLocal
    }

    /**
     * Takes a non-null type, so this setter cannot clear classroomTypeLocal back to null.
     */
    fun setClassroomType(classroomType: ClassroomType) {
        classroomTypeLocal = classroomType
    }

    /**
     * Strings go through writeString, which handles null itself, so they need no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(code)
        if (settings != null) {
            parcel.writeInt(1)
            settings!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Roster: presence flag, element count, then each student
        if (roster != null) {
            parcel.writeInt(1)
            parcel.writeInt(roster!!.size)
            for (student in roster!!) {
                student.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(chatRoomId)
        // For example, openAssignments = 5 writes 1 then 5, while null writes only 0.
        if (openAssignments != null) {
            parcel.writeInt(1)
            parcel.writeInt(openAssignments!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(learnedLanguage)
        // writeValue stores a type tag before the value so that readValue can rebuild it. It
        // throws a RuntimeException if teacher holds a type that Parcel cannot write.
        parcel.writeValue(teacher)
        if (dkt != null) {
            parcel.writeInt(1)
            dkt!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (classroomTypeLocal != null) {
            parcel.writeInt(1)
            // The enum is stored by its constant name. On reading, valueOf throws
            // IllegalArgumentException if that name is no longer a constant.
            parcel.writeString(classroomTypeLocal!!.name)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR when it rebuilds a Parcelable, so this
     * companion object must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<Classroom> {
        override fun createFromParcel(parcel: Parcel): Classroom {
            return Classroom(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) ClassroomSettings.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) {
                        // The count written by writeToParcel sets how many students to read. For
                        // example, 3 reads three students in a row; 0 gives an empty list, not
                        // null.
                        var size = parcel.readInt()
                        val list = ArrayList<ClassroomStudent>(size)
                        while (size != 0) {
                            list.add(ClassroomStudent.CREATOR.createFromParcel(parcel))
                            size--
                        }
                        list
                    } else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readValue(Any::class.java.classLoader),
                    if (parcel.readInt() != 0) Dkt.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) ClassroomType.valueOf(parcel.readString()!!) else null
            )
        }

        /**
         * Gives an array of nulls for Parcel to fill when it reads arrays of classrooms.
         */
        override fun newArray(size: Int): Array<Classroom?> {
            return arrayOfNulls(size)
        }
    }
}
