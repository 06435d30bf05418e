/*
 * Holds teacher, subject and class-group ids decoded from JSON under the "tanarId", "tantargyId"
 * and "osztalyCsoportId" keys, and makes them Parcelable. Each nullable Long is written as an int
 * flag: 1 followed by the value, or 0 alone. Creator reads the three back in the same order.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class Dkt(
        @Json(name = "tanarId") var teacherId: Long? = null,
        @Json(name = "tantargyId") var subjectId: Long? = null,
        @Json(name = "osztalyCsoportId") var classroomGroupId: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        teacherId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it) }
                ?: parcel.writeInt(0)
        subjectId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it) }
                ?: parcel.writeInt(0)
        classroomGroupId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it) }
                ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Dkt> {
        override fun createFromParcel(parcel: Parcel): Dkt {
            // Each read takes the flag first, and a zero flag yields null without reading a long.
            // So a parcel holding 0, 1, 7, 0 gives teacherId null, subjectId 7 and
            // classroomGroupId null.
            return Dkt(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() }
            )
        }

        override fun newArray(size: Int): Array<Dkt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dkt> = Creator()
    }
}
