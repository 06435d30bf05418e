/*
 * Pairs a required upcoming lesson with an optional classroom as a Parcelable, written as nested
 * Parcelables and read back in write order.
 */
package com.belriria.classroom.model.wrapper

import android.os.Parcel
import android.os.Parcelable

import com.belriria.network.entities.Classroom
import com.belriria.network.entities.UpcomingLesson

data class LessonWrapper(var upcomingLesson: UpcomingLesson, var currentClassroom: Classroom?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(upcomingLesson, flags)
        parcel.writeParcelable(currentClassroom, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LessonWrapper> {
        override fun createFromParcel(parcel: Parcel): LessonWrapper {
            // upcomingLesson is non-null by type, so the first read is asserted with !!, which
            // throws if the parcel holds null in that slot. The classroom read may return null.
            return LessonWrapper(
                    parcel.readParcelable<UpcomingLesson>(LessonWrapper::class.java.classLoader)!!,
                    parcel.readParcelable(LessonWrapper::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<LessonWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
