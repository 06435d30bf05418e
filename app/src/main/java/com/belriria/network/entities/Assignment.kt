/*
 * Holds one assignment record read from JSON through Moshi and carries it between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel are a matched pair. The
 * writer lays out fields in declaration order, and the reader consumes them in exactly that order,
 * so adding, removing or reordering a field means changing both together. A companion mapper
 * builds an Assignment from StudentAssignmentDetails, wrapping its single student assignment in a
 * list.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import com.belriria.network.entities.assignment.AssignmentListItem

/**
 * Every property has a default, so callers such as the mapper below can pass only the fields they
 * have. The JSON keys "_id" and "class" map to id and classroom. Extending AssignmentListItem lets
 * an instance be used wherever that type is expected.
 */
data class Assignment(
    @Json(name = "_id")
    var id: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var breadcrumbTitle: String? = null,
    var type: Int? = null,
    var dateOfCreation: String? = null,
    var deadline: String? = null,
    @Json(name = "class")
    var classroom: Classroom? = null,
    var students: List<Student>? = null,
    var isVoluntary: Boolean = false,
    var lesson: Lesson? = null,
    var lessons: List<Lesson>? = null,
    var lessonStats: Map<String, ResultByStat>? = null,
    var completionRate: CompletionRate? = null,
    var lessonCompletionRates: Map<String, CompletionRate>? = null,
    var status: Int? = null,
    var stat: ResultByStat? = null,
    var studentAssignments: List<StudentAssignment>? = null,
    var result: StudentResult? = null,
    var statUpdatedAt: String? = null,
    var expectedStatUpdateAt: String? = null,
    var dkt: DktAssignment? = null
) : AssignmentListItem(), Parcelable {

    /**
     * The constructor as Java callers write it: every value, then a mask whose set bits select
     * that parameter's default, then an unused marker.
     */
    constructor(
            id: String?,
            title: String?,
            subTitle: String?,
            breadcrumbTitle: String?,
            type: Int?,
            dateOfCreation: String?,
            deadline: String?,
            classroom: Classroom?,
            students: List<Student>?,
            isVoluntary: Boolean,
            lesson: Lesson?,
            lessons: List<Lesson>?,
            lessonStats: Map<String, ResultByStat>?,
            completionRate: CompletionRate?,
            lessonCompletionRates: Map<String, CompletionRate>?,
            status: Int?,
            stat: ResultByStat?,
            studentAssignments: List<StudentAssignment>?,
            result: StudentResult?,
            statUpdatedAt: String?,
            expectedStatUpdateAt: String?,
            dkt: DktAssignment?,
            mask: Int, marker: Any?
    ) : this(
            if ((mask and 1) != 0) null else id,
            if ((mask and 2) != 0) null else title,
            if ((mask and 4) != 0) null else subTitle,
            if ((mask and 8) != 0) null else breadcrumbTitle,
            if ((mask and 16) != 0) null else type,
            if ((mask and 32) != 0) null else dateOfCreation,
            if ((mask and 64) != 0) null else deadline,
            if ((mask and 128) != 0) null else classroom,
            if ((mask and 256) != 0) null else students,
            if ((mask and 512) != 0) false else isVoluntary,
            if ((mask and 1024) != 0) null else lesson,
            if ((mask and 2048) != 0) null else lessons,
            if ((mask and 4096) != 0) null else lessonStats,
            if ((mask and 8192) != 0) null else completionRate,
            if ((mask and 16384) != 0) null else lessonCompletionRates,
            if ((mask and 32768) != 0) null else status,
            if ((mask and 65536) != 0) null else stat,
            if ((mask and 131072) != 0) null else studentAssignments,
            if ((mask and 262144) != 0) null else result,
            if ((mask and 524288) != 0) null else statUpdatedAt,
            if ((mask and 1048576) != 0) null else expectedStatUpdateAt,
            if ((mask and 2097152) != 0) null else dkt
    )

    companion object {
        // As a const val in the companion, it compiles to a static constant that Java code can
        // read as Assignment.LOADING_ITEM_ID.
        const val LOADING_ITEM_ID = "LOADING_ITEM"
        // @JvmField exposes CREATOR as a plain static field, which is how Android locates a
        // Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<Assignment> = object : Parcelable.Creator<Assignment> {
            // Kotlin evaluates arguments left to right, so each read takes the next value in the
            // order writeToParcel wrote it. A nullable non-string value is preceded by a 0/1
            // presence int. A list or map is preceded by that presence int and then its size.
            override fun createFromParcel(source: Parcel): Assignment = Assignment(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) Classroom.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) source.readInt().let { size ->
                    ArrayList<Student>(size).also { list ->
                        repeat(size) { list.add(Student.CREATOR.createFromParcel(source)) }
                    }
                } else null,
                source.readInt() != 0,
                if (source.readInt() != 0) Lesson.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) source.readInt().let { size ->
                    ArrayList<Lesson>(size).also { list ->
                        repeat(size) { list.add(Lesson.CREATOR.createFromParcel(source)) }
                    }
                } else null,
                if (source.readInt() != 0) mutableMapOf<String, ResultByStat>().also { map ->
                    repeat(source.readInt()) {
                        // Keys come from a Map<String, ...> in writeToParcel, so a parcel written
                        // by it never holds a null key here. mutableMapOf keeps the entries in the
                        // order they were written.
                        map[source.readString()!!] = ResultByStat.CREATOR.createFromParcel(source)
                    }
                } else null,
                if (source.readInt() != 0) CompletionRate.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) mutableMapOf<String, CompletionRate>().also { map ->
                    repeat(source.readInt()) {
                        // Same layout as lessonStats: a presence flag, an entry count, then a key
                        // string and a CompletionRate for each entry.
                        map[source.readString()!!] = CompletionRate.CREATOR.createFromParcel(source)
                    }
                } else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) ResultByStat.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) source.readInt().let { size ->
                    ArrayList<StudentAssignment>(size).also { list ->
                        repeat(size) { list.add(StudentAssignment.CREATOR.createFromParcel(source)) }
                    }
                } else null,
                if (source.readInt() != 0) StudentResult.CREATOR.createFromParcel(source) else null,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) DktAssignment.CREATOR.createFromParcel(source) else null
            )

            // Only allocates null slots; entries are filled afterwards with instances from
            // createFromParcel.
            override fun newArray(size: Int): Array<Assignment?> = arrayOfNulls(size)
        }

        // With a null argument, every nullable field comes out null, isVoluntary is false, and
        // studentAssignments is an empty list rather than null. A present studentAssignment
        // becomes a one-element list. lessonStats, lessonCompletionRates, statUpdatedAt and
        // expectedStatUpdateAt are not copied and keep their null defaults.
        fun mapStudentAssignmentDetailsToAssignment(studentAssignmentDetails: StudentAssignmentDetails?): Assignment {
            return Assignment(
                id = studentAssignmentDetails?.id,
                title = studentAssignmentDetails?.title,
                subTitle = studentAssignmentDetails?.subTitle,
                breadcrumbTitle =  studentAssignmentDetails?.breadcrumbTitle,
                type = studentAssignmentDetails?.type,
                dateOfCreation = studentAssignmentDetails?.dateOfCreation,
                deadline = studentAssignmentDetails?.deadline,
                classroom = studentAssignmentDetails?.classroom,
                students = studentAssignmentDetails?.students,
                isVoluntary = studentAssignmentDetails?.isVoluntary ?: false,
                lesson = studentAssignmentDetails?.lesson,
                lessons = studentAssignmentDetails?.lessons,
                completionRate = studentAssignmentDetails?.completionRate,
                status = studentAssignmentDetails?.status,
                stat = studentAssignmentDetails?.stat,
                studentAssignments = studentAssignmentDetails?.studentAssignment?.let { listOf(it) } ?: emptyList(),
                result = studentAssignmentDetails?.result,
                dkt = studentAssignmentDetails?.dkt
            )
        }
    }

    /**
     * Returns 0, flagging no file descriptors among the written contents.
     */
    override fun describeContents(): Int = 0

    /**
     * run makes the Parcel the receiver, so the bare writeX calls and the this passed to nested
     * writeToParcel calls all refer to dest. Nested objects always get flags 0, not the incoming
     * flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // writeString accepts null itself, so string fields need no presence flag, and readString
        // returns the same null on the other side.
        writeString(id)
        writeString(title)
        writeString(subTitle)
        writeString(breadcrumbTitle)
        // The elvis works because let returns the Unit from writeInt, which is never null, so
        // writeInt(0) runs only when type is null. Example: type = 5 writes 1 then 5, while null
        // writes a single 0.
        type?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(dateOfCreation)
        writeString(deadline)
        // The presence flag comes before the nested object's own fields, so the reader knows
        // whether to call Classroom.CREATOR at all.
        classroom?.let {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        // An empty list writes 1 then 0 and reads back as an empty list, kept distinct from null,
        // which writes only 0. Two students write 1, 2, then each student's fields in turn.
        students?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { it.writeToParcel(this, 0) }
        } ?: writeInt(0)
        // A non-null Boolean needs no presence flag; the reader treats any non-zero int as true.
        writeInt(if (isVoluntary) 1 else 0)
        lesson?.let {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        lessons?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { it.writeToParcel(this, 0) }
        } ?: writeInt(0)
        // Each entry writes its key string and then the value's fields, matching the
        // key-then-value reads in createFromParcel.
        lessonStats?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach {
                writeString(it.key)
                it.value.writeToParcel(this, 0)

            }
        } ?: writeInt(0)
        completionRate?.let {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        lessonCompletionRates?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach {
                writeString(it.key)
                it.value.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        // Written like type: status = 3 writes 1 then 3, while null writes 0.
        status?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        stat?.let {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        studentAssignments?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { it.writeToParcel(this, 0) }
        } ?: writeInt(0)
        result?.let {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        // These two strings sit between result and dkt, and createFromParcel reads them at that
        // same position.
        writeString(statUpdatedAt)
        writeString(expectedStatUpdateAt)
        // dkt is the last value written and the last read in createFromParcel, so any new field
        // appended here must also be read after dkt there.
        dkt?.let {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
    }
}
