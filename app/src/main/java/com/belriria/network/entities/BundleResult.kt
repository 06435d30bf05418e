/*
 * Parcelable holder of four nullable numbers for a bundle's outcome. writeToParcel writes each
 * field as an int presence flag, 1 or 0, followed by the value only when present. createFromParcel
 * reads flags and values back in the same field order, so the two methods must change together.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

data class BundleResult(
    var result: Float? = null,
    var solutionTime: Float? = null,
    var allLessons: Int? = null,
    var solvedLessons: Int? = null
) : Parcelable {

    /**
     * For example, result null and solutionTime 2.5 write 0, then 1 and 2.5, then the flags for
     * the two Int fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        result?.also {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        solutionTime?.also {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        allLessons?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        solvedLessons?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundleResult> {
        override fun createFromParcel(parcel: Parcel): BundleResult {
            // Arguments follow the constructor and write order; any nonzero flag means a value
            // follows.
            return BundleResult(
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<BundleResult?> {
            return arrayOfNulls(size)
        }
    }
}
