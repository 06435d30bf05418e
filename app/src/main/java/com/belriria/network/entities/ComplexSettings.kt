/*
 * Carries one optional setting, parsed from the JSON key start_sample_task_language, across
 * Android Parcels: writeToParcel writes the string and Creator reads it back from the same
 * position.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class ComplexSettings(
        @Json(name = "start_sample_task_language") var startSampleTaskLanguage:String? = null
) : Parcelable {

    /**
     * writeString accepts null and readString returns it back, so unlike the numeric fields no
     * presence flag precedes this one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startSampleTaskLanguage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ComplexSettings> {
        override fun createFromParcel(parcel: Parcel): ComplexSettings {
            return ComplexSettings(
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ComplexSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComplexSettings> = Creator()
    }
}
