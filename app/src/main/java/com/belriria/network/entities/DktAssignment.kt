/*
 * Groups an assignment id with its list of DktLesson entries and makes the whole tree Parcelable.
 * The list is written as a presence flag, a count and then each lesson through
 * DktLesson.writeToParcel. createFromParcel rebuilds it with DktLesson.CREATOR, so the field
 * orders in both classes must stay in step.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

data class DktAssignment(
        var assignmentId: Int? = null,
        var lessons: List<DktLesson>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        assignmentId?.let { parcel.writeInt(1)
            parcel.writeInt(it) }
                ?: parcel.writeInt(0)
        lessons?.let { parcel.writeInt(1)
            // An empty list writes 1 then 0, while null writes only 0, so the two read back as an
            // empty list and as null.
            parcel.writeInt(it.size)
            it.forEach { lesson -> lesson.writeToParcel(parcel, 0) } }
                ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<DktAssignment> {
        override fun createFromParcel(parcel: Parcel): DktAssignment {
            return DktAssignment(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        val size = parcel.readInt()
                        ArrayList<DktLesson>(size).apply { repeat(size) { add(DktLesson.CREATOR.createFromParcel(parcel)) } }
                    })
        }

        override fun newArray(size: Int): Array<DktAssignment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DktAssignment> = Creator()
    }
}
