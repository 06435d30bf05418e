/*
 * Links a dktFeladatId, a string id decoded from "_id" and a belririaLessonId, and makes them
 * Parcelable, either on their own or nested inside a DktAssignment parcel. The two Int fields each
 * carry an int presence flag before the value. id goes through writeString, which records null by
 * itself.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class DktLesson(
        var dktFeladatId: Int? = null,
        @Json(name= "_id") var id: String? = null,
        var belririaLessonId: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dktFeladatId?.let { parcel.writeInt(1)
            parcel.writeInt(it) }
                ?: parcel.writeInt(0)
        // Changing this write order shifts every later read. That includes the lessons that follow
        // this one inside a DktAssignment parcel.
        parcel.writeString(id)
        belririaLessonId?.let { parcel.writeInt(1)
            parcel.writeInt(it) }
                ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DktLesson> {
        override fun createFromParcel(parcel: Parcel): DktLesson {
            // Reads mirror the write order: flagged dktFeladatId, then id as a nullable string,
            // then flagged belririaLessonId.
            return DktLesson(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<DktLesson?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DktLesson> = Creator()
    }

}
