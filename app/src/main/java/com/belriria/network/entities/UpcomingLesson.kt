/*
 * Holds one upcoming lesson entry, which may nest child entries and carry a Lesson, and makes it
 * Parcelable so it can travel in an Android Parcel. writeToParcel emits the fields in a fixed
 * sequence, with flags for nullable values, and createFromParcel reads them back in that same
 * sequence, recursing into child entries. A change to either side must be mirrored on the other.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * Moshi maps the JSON key "_id" to id. Every property defaults to null, which is what lets CREATOR
 * build an empty instance.
 */
data class UpcomingLesson(
    @Json(name = "_id") var id: String? = null,
    var order: Int? = null,
    var title: String? = null,
    var duration: Int? = null,
    var externalId: Int? = null,
    var lessons: List<UpcomingLesson>? = null,
    var lesson: Lesson? = null,
    var subTitle: String? = null
): Parcelable {

    /**
     * The constructor as Java callers write it: every value, then a mask whose set bits select
     * that parameter's default, then an unused marker.
     */
    constructor(
            id: String?,
            order: Int?,
            title: String?,
            duration: Int?,
            externalId: Int?,
            lessons: List<UpcomingLesson>?,
            lesson: Lesson?,
            subTitle: String?,
            mask: Int, marker: Any?
    ) : this(
            if ((mask and 1) != 0) null else id,
            if ((mask and 2) != 0) null else order,
            if ((mask and 4) != 0) null else title,
            if ((mask and 8) != 0) null else duration,
            if ((mask and 16) != 0) null else externalId,
            if ((mask and 32) != 0) null else lessons,
            if ((mask and 64) != 0) null else lesson,
            if ((mask and 128) != 0) null else subTitle
    )
    companion object CREATOR : Parcelable.Creator<UpcomingLesson> {
        override fun createFromParcel(parcel: Parcel): UpcomingLesson {
            // Fills each property in the order writeToParcel wrote it. Reading out of order would
            // shift every later value.
            return UpcomingLesson().apply {
                id = parcel.readString()
                // A leading 0 means null; otherwise the next int is the value, so a present order
                // of 5 arrives as 1 then 5.
                order = if (parcel.readInt()!=0) parcel.readInt() else null
                title = parcel.readString()
                duration = if (parcel.readInt()!=0) parcel.readInt() else null
                externalId = if (parcel.readInt()!=0) parcel.readInt() else null
                // For flag 1, size 2, the next two records are read by recursive calls.
                lessons = if (parcel.readInt()!=0) {
                    val size: Int = parcel.readInt()
                    val outputValue = ArrayList<UpcomingLesson>(size)
                    for (i in 0 until size) {
                        outputValue.add(CREATOR.createFromParcel(parcel))
                    }
                    outputValue
                } else null
                lesson = if (parcel.readInt()!=0) {
                    // Lesson's creator must consume exactly what Lesson.writeToParcel wrote.
                    Lesson.CREATOR.createFromParcel(parcel) as Lesson
                } else null

                subTitle = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<UpcomingLesson?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Copying the mutable property into a local value lets the null check smart-cast it to
        // Int.
        val order = this.order
        if (order!=null) {
            dest.writeInt(1)
            dest.writeInt(order)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(title)
        val duration = this.duration
        if (duration!=null) {
            dest.writeInt(1)
            dest.writeInt(duration)
        } else {
            dest.writeInt(0)
        }
        val externalId = this.externalId
        if (externalId!=null) {
            dest.writeInt(1)
            dest.writeInt(externalId)
        } else {
            dest.writeInt(0)
        }
        val lessons = this.lessons
        if (lessons!=null) {
            dest.writeInt(1)
            // The size goes first so the reader can allocate the list and knows how many records
            // to read.
            dest.writeInt(lessons.size)
            lessons.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        val lesson = this.lesson
        if (lesson!=null) {
            dest.writeInt(1)
            lesson.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // No flag is needed here, since writeString and readString carry null themselves.
        dest.writeString(subTitle)
    }

}
