/*
 * Bundles an optional classroom and an optional student into one Parcelable, so both can be passed
 * together as nested Parcelables and rebuilt in the same order.
 */
package com.belriria.classroom.model.wrapper

import android.os.Parcel
import android.os.Parcelable

import com.belriria.network.entities.Classroom
import com.belriria.network.entities.ClassroomStudent

/**
 * For example, the mask constructor with mask 2 keeps the given classroom but sets the student to
 * null, and mask 3 sets both to null.
 */
data class ExercisesWrapper(var currentClassroom: Classroom? = null,
                            var currentStudent: ClassroomStudent? = null) : Parcelable {

    /**
     * The constructor as Java callers write it: every value, then a mask whose set bits select
     * that parameter's default, then an unused marker.
     */
    constructor(
            currentClassroom: Classroom?,
            currentStudent: ClassroomStudent?,
            mask: Int, marker: Any?
    ) : this(
            if ((mask and 1) != 0) null else currentClassroom,
            if ((mask and 2) != 0) null else currentStudent
    )


    /**
     * The classroom is written before the student. createFromParcel takes the first value read as
     * the classroom, so changing the order on only one side would swap or corrupt the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(currentClassroom, flags)
        parcel.writeParcelable(currentStudent, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the Android framework can find it when unparcelling. Reads use this
     * class's loader to resolve the nested Parcelable types.
     */
    companion object CREATOR : Parcelable.Creator<ExercisesWrapper> {
        override fun createFromParcel(parcel: Parcel): ExercisesWrapper {
            return ExercisesWrapper(
                    parcel.readParcelable(ExercisesWrapper::class.java.classLoader),
                    parcel.readParcelable(ExercisesWrapper::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<ExercisesWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
