/*
 * Carries the state of an assignment-modification screen as one Parcelable value, so it can pass
 * through a Parcel between Android components. writeToParcel flattens the ten properties in a
 * fixed order, and the CREATOR companion rebuilds an instance by reading that same order back, so
 * the two must always change together. A second constructor takes Java-style default masks and
 * forwards to the primary one.
 */
package com.belriria.classroom.model.wrapper

import android.os.Parcel
import android.os.Parcelable
import app.classroom.assignment.generate.ModifyAssignmentMode
import com.belriria.network.entities.Assignment
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.ClassroomStudent
import com.belriria.network.entities.Lesson

/**
 * Only currentClassroom and modifyAssignmentScreenType lack defaults. In the mask constructor,
 * bits 1, 8, 16, 32, 64, 128, 256 and 512 select defaults for assignment, lessons, topics,
 * currentStudent, isBundle, bundleLessonId, fromStudentAssignmentActivity and isBundleLesson, so a
 * mask of 9 replaces assignment and lessons with null and keeps the rest.
 */
data class ModifyAssignmentWrapper(
    var assignment: Assignment? = null,
    var currentClassroom: Classroom?,
    var modifyAssignmentScreenType: ModifyAssignmentMode,
    var lessons: List<Lesson>? = null,
    var topics: List<String>? = null,
    var currentStudent: ClassroomStudent? = null,
    var isBundle: Boolean = false,
    var bundleLessonId: String? = null,
    var fromStudentAssignmentActivity: Boolean = false,
    var isBundleLesson: Boolean? = false,
) : Parcelable {

    /**
     * The constructor as Java callers write it: every value, then a mask whose set bits select
     * that parameter's default, then an unused marker.
     */
    constructor(
            assignment: Assignment?,
            currentClassroom: Classroom?,
            modifyAssignmentScreenType: ModifyAssignmentMode,
            lessons: List<Lesson>?,
            topics: List<String>?,
            currentStudent: ClassroomStudent?,
            isBundle: Boolean,
            bundleLessonId: String?,
            fromStudentAssignmentActivity: Boolean,
            isBundleLesson: Boolean?,
            mask: Int, marker: Any?
    ) : this(
            if ((mask and 1) != 0) null else assignment,
            currentClassroom,
            modifyAssignmentScreenType,
            if ((mask and 8) != 0) null else lessons,
            if ((mask and 16) != 0) null else topics,
            if ((mask and 32) != 0) null else currentStudent,
            if ((mask and 64) != 0) false else isBundle,
            if ((mask and 128) != 0) null else bundleLessonId,
            if ((mask and 256) != 0) false else fromStudentAssignmentActivity,
            if ((mask and 512) != 0) false else isBundleLesson
    )


    /**
     * The order of these writes is the format, because createFromParcel reads the values in the
     * same sequence; adding, removing or reordering a write without the matching read shifts every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(assignment, flags)
        parcel.writeParcelable(currentClassroom, flags)
        // The enum travels by its constant name, so reading fails in valueOf if that name no
        // longer matches a constant.
        parcel.writeString(modifyAssignmentScreenType.name)
        // presence flag, then size, then the elements
        lessons?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (lesson in it) {
                parcel.writeParcelable(lesson, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeStringList(topics)
        parcel.writeParcelable(currentStudent, flags)
        parcel.writeInt(if (isBundle) 1 else 0)
        parcel.writeString(bundleLessonId)
        parcel.writeInt(if (fromStudentAssignmentActivity) 1 else 0)
        // presence flag, then the value
        isBundleLesson?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * object supplies.
     */
    companion object CREATOR : Parcelable.Creator<ModifyAssignmentWrapper> {
        override fun createFromParcel(parcel: Parcel): ModifyAssignmentWrapper {
            val assignment: Assignment? = parcel.readParcelable(ModifyAssignmentWrapper::class.java.classLoader)
            val classroom: Classroom? = parcel.readParcelable(ModifyAssignmentWrapper::class.java.classLoader)
            val modifyAssignmentScreenType =
                ModifyAssignmentMode.valueOf(parcel.readString()!!)

            val lessonList = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Lesson>(size).apply {
                        for (i in 0 until size) {
                            add(parcel.readParcelable(ModifyAssignmentWrapper::class.java.classLoader)!!)
                        }
                    }
                } else {
                    null
            }
            // writeStringList and createStringArrayList keep a null topics list null.
            val topics: List<String>? = parcel.createStringArrayList()
            val student: ClassroomStudent? = parcel.readParcelable(ModifyAssignmentWrapper::class.java.classLoader)
            val isBundle = parcel.readInt() != 0
            val bundleLessonId = parcel.readString()
            val fromStudentAssignmentActivity = parcel.readInt() != 0
            val isBundleLesson =
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                }

            return ModifyAssignmentWrapper(
                assignment,
                classroom,
                modifyAssignmentScreenType,
                lessonList,
                topics,
                student,
                isBundle,
                bundleLessonId,
                fromStudentAssignmentActivity,
                isBundleLesson,
            )
        }

        override fun newArray(size: Int): Array<ModifyAssignmentWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
