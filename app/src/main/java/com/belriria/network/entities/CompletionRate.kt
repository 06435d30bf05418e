/*
 * Holds a completion tally decoded from JSON, with the "_id" key mapped to id, and makes it
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 * id goes first as a nullable string, then count, completed and percent, each written as an int
 * presence flag followed by its value only when it is non-null.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class CompletionRate(
    @Json(name = "_id") val id: String?,
    var count: Int? = null,
    var completed: Int? = null,
    var percent: Float? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // For count = 5 this writes 1 then 5, while null writes only 0, so the reader knows
        // whether a value follows.
        count?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        completed?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        percent?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompletionRate> {
        override fun createFromParcel(parcel: Parcel): CompletionRate {
            return CompletionRate(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() }
            )
        }

        override fun newArray(size: Int): Array<CompletionRate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompletionRate> = Creator()
    }

}
