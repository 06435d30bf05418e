/*
 * Holds per-user settings from JSON, where "is_dkt_onboarding_done" maps to isDktOnboardingDone.
 * Parcelling writes a presence flag before each nullable non-string field. The Parcel constructor
 * reads the fields back in the same order.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserSettings(
    var complexSettings: ComplexSettings? = null,
    var language: String? = null,
    @Json(name = "is_dkt_onboarding_done") var isDktOnboardingDone: Boolean? = null,
) : Parcelable {

    // region
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            ComplexSettings.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The stored int is turned back into a Boolean, with any nonzero value read as true.
            parcel.readInt() != 0
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (complexSettings != null) {
            parcel.writeInt(1)
            complexSettings?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(language)
        // A nullable Boolean takes two ints: null is written as 0, false as 1, 0, and true as 1,
        // 1.
        if (isDktOnboardingDone != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isDktOnboardingDone == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserSettings> {
        override fun createFromParcel(parcel: Parcel): UserSettings {
            return UserSettings(parcel)
        }

        override fun newArray(size: Int): Array<UserSettings?> {
            return arrayOfNulls(size)
        }
    }
    // endregion
}
