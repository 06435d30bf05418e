/*
 * Holds one student's assignment as decoded from JSON by Moshi, where the JSON keys `_id` and
 * `class` fill `id` and `classroom`. It can also convert itself into an `Assignment` and pass
 * itself between Android components as a Parcelable. `writeToParcel` and
 * `CREATOR.createFromParcel` form a single wire format. Every field is written and read
 * positionally, so the two methods must list the fields in the same order with the same flag and
 * size conventions.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Every field is mutable and nullable except `isVoluntary`, which defaults to false. Moshi can
 * therefore leave any absent key unset without failing.
 */
data class StudentAssignmentDetails(
        @Json(name = "_id")var id: String? = null,
        var title: String? = null,
        var subTitle: String? = null,
        var breadcrumbTitle: String? = null,
        var type: Int? = null,
        var dateOfCreation: String? = null,
        var deadline: String? = null,
        @Json(name = "class") var classroom: Classroom? = null,
        var students: List<Student>? = null,
        var isVoluntary: Boolean = false,
        var lessons: List<Lesson>? = null,
        var lesson: Lesson? = null,
        var completionRate: CompletionRate? = null,
        var lessonCompletionRates: Map<String, CompletionRate>? = null,
        var status: Int? = null,
        var stat: ResultByStat? = null,
        var studentAssignment: StudentAssignment? = null,
        var result: StudentResult? = null,
        var statUpdatedAt: String? = null,
        var expectedStatUpdateAt: String? = null,
        var dkt: DktAssignment? = null
) : Parcelable {

    /**
     * Zero reports that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Arguments are positional, so their order must match the `Assignment` constructor rather than
     * this class's. The thirteenth argument is always null. A present `studentAssignment` becomes
     * a one-element list, and a missing one becomes null.
     */
    fun mapToAssignment(): Assignment = Assignment(
            id,
            title,
            subTitle,
            breadcrumbTitle,
            type,
            dateOfCreation,
            deadline,
            classroom,
            students,
            isVoluntary,
            lesson,
            lessons,
            null,
            completionRate,
            lessonCompletionRates,
            status,
            stat,
            studentAssignment?.let { listOf(it) },
            result,
            statUpdatedAt,
            expectedStatUpdateAt,
            dkt
    )

    /**
     * The field order here must stay identical to the argument order in `createFromParcel`.
     * Reordering, adding or dropping a write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(breadcrumbTitle)
        // A nullable Int is written as flag 1 followed by the value, or as a lone 0. For example,
        // `type = 3` writes 1, 3, while null writes just 0.
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(dateOfCreation)
        parcel.writeString(deadline)
        if (classroom != null) {
            parcel.writeInt(1)
            // Nested objects always receive flags 0 instead of the caller's `flags`.
            classroom!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (students != null) {
            parcel.writeInt(1)
            // The count precedes the items so the reader knows how many elements to read and can
            // size the list up front. For example, two students write 1, 2, student, student.
            parcel.writeInt(students!!.size)
            students!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // `isVoluntary` cannot be null, so it takes a single 0/1 int with no presence flag.
        parcel.writeInt(if(isVoluntary) 1 else 0)
        if (lessons != null) {
            parcel.writeInt(1)
            parcel.writeInt(lessons!!.size)
            lessons!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (lesson != null) {
            parcel.writeInt(1)
            lesson!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The `?:` branch runs only when `completionRate` is null. The `let` block ends in a
        // Unit-returning call, so its result is never null.
        completionRate?.let { cr ->
            parcel.writeInt(1)
            cr.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        lessonCompletionRates?.let { lcr ->
            parcel.writeInt(1)
            parcel.writeInt(lcr.size)
            // Entries are written as key then value, in the map's iteration order.
            lcr.forEach {
                parcel.writeString(it.key)
                it.value.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } else {
            parcel.writeInt(0)
        }
        if (stat != null) {
            parcel.writeInt(1)
            stat!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (studentAssignment != null) {
            parcel.writeInt(1)
            studentAssignment!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (result != null) {
            parcel.writeInt(1)
            result!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Strings need no flag because `writeString` and `readString` carry null themselves.
        parcel.writeString(statUpdatedAt)
        parcel.writeString(expectedStatUpdateAt)
        if (dkt != null) {
            parcel.writeInt(1)
            dkt!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<StudentAssignmentDetails> {
        // Nullable values are preceded by a presence flag; collections are written as flag, size, items.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): StudentAssignmentDetails {
            // Kotlin evaluates these arguments left to right. That lets each
            // `readInt`/`readString` consume the parcel in the order `writeToParcel` produced it.
            return StudentAssignmentDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) Classroom.CREATOR.createFromParcel(parcel) as Classroom else null,
                    if (parcel.readInt() != 0) parcel.readInt().let { size ->
                        ArrayList<Student>(size).apply {
                            // Exactly `size` students are read, so the cursor lands on the
                            // `isVoluntary` int next.
                            repeat(size) {
                                add(Student.CREATOR.createFromParcel(parcel) as Student)
                            }
                        }
                    } else null,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) parcel.readInt().let { size ->
                        ArrayList<Lesson>(size).apply {
                            // Each lesson is rebuilt with `Lesson.CREATOR`, matching the per-item
                            // `writeToParcel` calls.
                            repeat(size) {
                                add(Lesson.CREATOR.createFromParcel(parcel) as Lesson)
                            }
                        }
                    } else null,
                    if (parcel.readInt() != 0) Lesson.CREATOR.createFromParcel(parcel) as Lesson else null,
                    if (parcel.readInt() != 0) CompletionRate.CREATOR.createFromParcel(parcel) as CompletionRate else null,
                    if (parcel.readInt() != 0) parcel.readInt().let { size ->
                        LinkedHashMap<String?, CompletionRate>(size).apply {
                            // `LinkedHashMap` keeps entries in the order they were written.
                            // `readString` yields nullable keys, so the map is built as `String?`
                            // keys and then unchecked-cast to `Map<String, CompletionRate>`, which
                            // the annotation above suppresses.
                            repeat(size) {
                                val key = parcel.readString()
                                val value = CompletionRate.CREATOR.createFromParcel(parcel) as CompletionRate
                                put(key, value)
                            }
                        } as Map<String, CompletionRate>
                    } else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) ResultByStat.CREATOR.createFromParcel(parcel) as ResultByStat else null,
                    if (parcel.readInt() != 0) StudentAssignment.CREATOR.createFromParcel(parcel) as StudentAssignment else null,
                    if (parcel.readInt() != 0) StudentResult.CREATOR.createFromParcel(parcel) as StudentResult else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) DktAssignment.CREATOR.createFromParcel(parcel) as DktAssignment else null
            )
        }

        /**
         * The framework uses this for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<StudentAssignmentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
