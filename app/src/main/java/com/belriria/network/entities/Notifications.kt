/*
 * Carries three optional notification flags, mapped from snake_case JSON keys through Moshi's
 * @Json names, and passes them between Android components as a Parcelable. For each flag in
 * declaration order, writeToParcel emits a marker int and then 1 or 0 for the value.
 * createFromParcel reads them back in that same order.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class Notifications(
    @Json(name = "notification_about_new_assignment")
    var notificationAboutNewAssignment: Boolean? = null,
    @Json(name = "notification_before_assignment_deadline")
    var notificationBeforeAssignmentDeadline: Boolean? = null,
    @Json(name = "notification_due_today")
    var notificationDueToday: Boolean? = null

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Notifications> {
        override fun createFromParcel(parcel: Parcel): Notifications {
            // All three states of each flag round trip: null is the single int 0, false is 1, 0
            // and true is 1, 1.
            return Notifications(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<Notifications?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the constructor argument order used in createFromParcel, or
     * the values land in the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (notificationAboutNewAssignment != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (notificationAboutNewAssignment!!) 1 else 0)
        } else
            parcel.writeInt(0)

        if (notificationBeforeAssignmentDeadline != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (notificationBeforeAssignmentDeadline!!) 1 else 0)
        } else
            parcel.writeInt(0)

        if (notificationDueToday != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (notificationDueToday!!) 1 else 0)
        } else
            parcel.writeInt(0)
    }

}
