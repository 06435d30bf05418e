/*
 * Carries a classroom, an assignment, a student, a bundle flag and a bundle lesson id as one
 * Parcelable value. writeToParcel writes the five fields in a fixed order. The Parcel constructor
 * reads them back in that same order, so both must change together. CREATOR is the entry point
 * Android uses to rebuild instances and typed arrays.
 */
package com.belriria.classroom.model.wrapper

import android.os.Parcel
import android.os.Parcelable

import com.belriria.network.entities.Assignment
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.Student

/**
 * With no arguments, every field is null except isBundle, which starts as true.
 */
data class AssignmentWrapper(
        var currentClassroom: Classroom? = null,
        var assignment: Assignment? = null,
        var student: Student? = null,
        var isBundle: Boolean = true,
        var bundleLessonId: String? = null) : Parcelable {

    /**
     * The constructor as Java callers write it: every value, then a mask whose set bits select
     * that parameter's default, then an unused marker.
     */
    constructor(
            currentClassroom: Classroom?,
            assignment: Assignment?,
            student: Student?,
            isBundle: Boolean,
            bundleLessonId: String?,
            mask: Int, marker: Any?
    ) : this(
            if ((mask and 1) != 0) null else currentClassroom,
            if ((mask and 2) != 0) null else assignment,
            if ((mask and 4) != 0) null else student,
            if ((mask and 8) != 0) true else isBundle,
            if ((mask and 16) != 0) null else bundleLessonId
    )


    /**
     * The three objects are read with this class's loader, then the int flag, then the string. The
     * order mirrors writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(AssignmentWrapper::class.java.classLoader),
            parcel.readParcelable(AssignmentWrapper::class.java.classLoader),
            parcel.readParcelable(AssignmentWrapper::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(currentClassroom, flags)
        parcel.writeParcelable(assignment, flags)
        parcel.writeParcelable(student, flags)
        // The flag is stored as 1 or 0. The reader treats any non-zero int as true.
        parcel.writeInt(if (isBundle) 1 else 0)
        parcel.writeString(bundleLessonId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssignmentWrapper> {
        override fun createFromParcel(parcel: Parcel): AssignmentWrapper {
            return AssignmentWrapper(parcel)
        }

        /**
         * The array starts with every slot null, as the nullable element type allows.
         */
        override fun newArray(size: Int): Array<AssignmentWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
