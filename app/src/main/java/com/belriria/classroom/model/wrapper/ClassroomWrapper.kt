/*
 * Holds a list of classrooms and one selected classroom as a Parcelable. The list is written as a
 * presence flag, a count and then each element. That lets a null list and an empty list read back
 * differently. The selected classroom always comes last.
 */
package com.belriria.classroom.model.wrapper

import android.os.Parcel
import android.os.Parcelable

import com.belriria.network.entities.Classroom

data class ClassroomWrapper(var classroomList: List<Classroom>? = null, var selectedClassroom: Classroom? = null) : Parcelable {

    // The list is stored as a presence flag, its size and then each element
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) {
                // The count is read only when the flag is non-zero. For example, a two-item list
                // is written as 1, 2, item, item, while a null list is just 0.
                val size = parcel.readInt()
                ArrayList<Classroom>(size).apply {
                    // Every element must read back non-null, because the cast to Classroom rejects
                    // null.
                    repeat(size) { add(parcel.readParcelable<Classroom>(ClassroomWrapper::class.java.classLoader) as Classroom) }
                }
            } else null
            , parcel.readParcelable(ClassroomWrapper::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // also returns the non-null list, so the elvis branch writes 0 only when classroomList is
        // null.
        classroomList?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { classroom -> parcel.writeParcelable(classroom, flags) }
        } ?: parcel.writeInt(0)
        // Written after the list so the reader meets it after consuming all elements.
        parcel.writeParcelable(selectedClassroom, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassroomWrapper> {
        override fun createFromParcel(parcel: Parcel): ClassroomWrapper {
            return ClassroomWrapper(parcel)
        }

        override fun newArray(size: Int): Array<ClassroomWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
