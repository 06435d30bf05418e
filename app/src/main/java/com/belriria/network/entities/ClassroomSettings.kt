/*
 * Holds six classroom flags, each defaulting to true, and carries them between Android components
 * as a Parcelable. writeToParcel stores each flag as an int, 1 or 0, and CREATOR reads them back
 * in the same order into a fresh default instance. The two sequences must therefore change
 * together.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

data class ClassroomSettings(
        var studentCanSeeLeaderboard: Boolean = true,
        var studentCanSeeEachOtherResults: Boolean = true,
        var emailNotifications: Boolean = true,
        var pushNotifications: Boolean = true,
        var aggregateStudentData: Boolean = true,
        var studentCanSeeEachOtherMessagesNotification: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the parcel order, so adding a flag means appending a write here and a
     * matching read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (studentCanSeeLeaderboard) 1 else 0)
        parcel.writeInt(if (studentCanSeeEachOtherResults) 1 else 0)
        parcel.writeInt(if (emailNotifications) 1 else 0)
        parcel.writeInt(if (pushNotifications) 1 else 0)
        parcel.writeInt(if (aggregateStudentData) 1 else 0)
        parcel.writeInt(if (studentCanSeeEachOtherMessagesNotification) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ClassroomSettings> {
        /**
         * Any nonzero int reads as true. For example, the ints 1,0,1,1,1,0 turn off only
         * studentCanSeeEachOtherResults and studentCanSeeEachOtherMessagesNotification.
         */
        override fun createFromParcel(`in`: Parcel): ClassroomSettings {
            val settings = ClassroomSettings()
            var parcelInt = `in`.readInt()
            settings.studentCanSeeLeaderboard = parcelInt != 0
            parcelInt = `in`.readInt()
            settings.studentCanSeeEachOtherResults = parcelInt != 0
            parcelInt = `in`.readInt()
            settings.emailNotifications = parcelInt != 0
            parcelInt = `in`.readInt()
            settings.pushNotifications = parcelInt != 0
            parcelInt = `in`.readInt()
            settings.aggregateStudentData = parcelInt != 0
            parcelInt = `in`.readInt()
            settings.studentCanSeeEachOtherMessagesNotification = parcelInt != 0
            return settings
        }

        override fun newArray(size: Int): Array<ClassroomSettings?> {
            return arrayOfNulls(size)
        }
    }
}
