/*
 * Holds an optional weekly leaderboard page type and an optional page number as a Parcelable.
 * createFromParcel must read ints and strings in exactly the order writeToParcel writes them.
 */
package com.belriria.classroom.model.wrapper

import android.os.Parcel
import android.os.Parcelable

data class LeaderboardWrapper(var weeklyLeaderboardPageType: WeeklyLeaderboardPageType? = null,
                              var weeklyLeaderboardPage: Int? = null) : Parcelable {

    // Each nullable value is preceded by a 1/0 flag telling whether it is present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        weeklyLeaderboardPageType?.let {
            parcel.writeInt(1)
            // The enum is stored by its name, so valueOf on read throws if that name no longer
            // matches a constant.
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)

        weeklyLeaderboardPage?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderboardWrapper> {
        override fun createFromParcel(parcel: Parcel): LeaderboardWrapper {
            // Example: if the type is set and the page is null, the parcel holds 1, the name, then
            // 0. Reading sees 1, reads the name, then sees 0 and leaves the page null.
            return LeaderboardWrapper(
                    parcel.readInt().let { if(it != 0) WeeklyLeaderboardPageType.valueOf(parcel.readString()!!) else null },
                    parcel.readInt().let { if( it != 0) parcel.readInt() else null })
        }

        override fun newArray(size: Int): Array<LeaderboardWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
