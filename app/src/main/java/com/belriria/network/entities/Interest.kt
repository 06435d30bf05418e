/*
 * Describes an interest by id, topic and icon strings and implements Parcelable by hand, so it can
 * be written into a Parcel and rebuilt through CREATOR.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Interest(
        var _id: String? = null,
        var topic: String? = null,
        var icon: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or the fields come back
     * swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(topic)
        parcel.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Interest> {
            override fun createFromParcel(parcel: Parcel): Interest {
                return Interest(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(count: Int): Array<Interest?> {
                return arrayOfNulls(count)
            }

        }

    }
}
