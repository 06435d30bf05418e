/*
 * Carries a push notification's assignment, class and classroom ids, a lesson, a completion rate
 * and a raw type string, and makes it parcelable. The five strings are written directly. The
 * CompletionRate goes behind an int presence flag, so the constructor and writeToParcel must use
 * the same sequence.
 */
package com.belriria.network.entities.notification

import android.os.Parcel
import android.os.Parcelable
import com.belriria.network.entities.CompletionRate

data class PushNotification(
        var assignmentId: String? = null,
        var classId: String? = null,
        var classroomId: String? = null,
        var completionRate: CompletionRate? = null,
        var lesson: String? = null,
        var type: String? = null): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushNotification> {
            override fun createFromParcel(parcel: Parcel): PushNotification {
                return PushNotification(parcel)
            }

            override fun newArray(size: Int): Array<PushNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) CompletionRate.CREATOR.createFromParcel(source) as CompletionRate else null,
            source.readString(),
            source.readString()
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(assignmentId)
            writeString(classId)
            writeString(classroomId)
            // Presence flag followed by the completion rate itself
            completionRate.let { rate ->
                if (rate != null) {
                    writeInt(1)
                    rate.writeToParcel(this, 0)
                } else {
                    writeInt(0)
                }
            }
            writeString(lesson)
            // The type stays a plain string here. NotificationType.from can turn it into a
            // constant, and it yields null when the string is unknown.
            writeString(type)
        }
    }
}
