/*
 * Pairs the dashboard screen to open first with an optional current classroom and classroom list,
 * as a Parcelable. The screen is written by its constant name, then the classroom, then the list
 * as a flag, a count and its elements. The Parcel constructor reads these back in the same order.
 */
package com.belriria.classroom.model.wrapper

import android.os.Parcel
import android.os.Parcelable

import com.belriria.network.entities.Classroom

data class DashboardStarterScreenWrapper(var starterScreen: DashboardScreen, var currentClassroom: Classroom? = null,
                                         var classroomList: List<Classroom>? = null) : Parcelable {

    // The list is stored as a presence flag, its size and then each element
    constructor(parcel: Parcel) : this(
            DashboardScreen.valueOf(parcel.readString()!!),
            parcel.readParcelable(DashboardStarterScreenWrapper::class.java.classLoader),
            if (parcel.readInt() != 0) {
                // The count follows only a non-zero flag. An empty list writes 1 then 0 and reads
                // back as an empty list, not null.
                val size = parcel.readInt()
                ArrayList<Classroom>(size).apply {
                    repeat(size) { add(parcel.readParcelable<Classroom>(DashboardStarterScreenWrapper::class.java.classLoader) as Classroom) }
                }
            } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Storing the name means reordering DashboardScreen keeps old data readable. Renaming a
        // constant makes valueOf throw on read.
        parcel.writeString(starterScreen.name)
        parcel.writeParcelable(currentClassroom, flags)
        // The list is written last, matching the reader, which consumes it after the classroom.
        classroomList?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { classroom -> parcel.writeParcelable(classroom, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashboardStarterScreenWrapper> {
        override fun createFromParcel(parcel: Parcel): DashboardStarterScreenWrapper {
            return DashboardStarterScreenWrapper(parcel)
        }

        override fun newArray(size: Int): Array<DashboardStarterScreenWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
