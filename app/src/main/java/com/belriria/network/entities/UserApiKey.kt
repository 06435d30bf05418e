/*
 * Holds one API key entry for a user, with "_id" mapped to id. Parcelling writes the three
 * nullable strings in a fixed order, and the Parcel constructor reads them back in the same order.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserApiKey(
    @Json(name = "_id") var id: String? = null,
    var expirationDate: String? = null,
    var key: String? = null,
) : Parcelable {
    // region
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order id, expirationDate, key must match the constructor, because User reads each key
     * inline from its own parcel stream.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(expirationDate)
        parcel.writeString(key)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserApiKey> {
        override fun createFromParcel(parcel: Parcel): UserApiKey = UserApiKey(parcel)

        override fun newArray(size: Int): Array<UserApiKey?> = arrayOfNulls(size)
    }
    // endregion
}
