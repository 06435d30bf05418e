/*
 * Models one page of a weekly leaderboard whose title fields Moshi maps from snake_case JSON keys,
 * and flattens it into a Parcel. The Parcel constructor and writeToParcel must stay in lockstep:
 * page, main title, date title, then the champions list. The page and the list each sit behind an
 * int presence flag.
 */
package com.belriria.network.entities.leaderboard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class WeeklyLeaderboard(
        var page: Int? = null,
        @Json(name = "main_title") var mainTitle: String? = null,
        @Json(name = "date_title") var dateTitle: String? = null,
        var champions: List<LeaderboardStudent>? = null): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeeklyLeaderboard> {
            override fun createFromParcel(parcel: Parcel): WeeklyLeaderboard {
                return WeeklyLeaderboard(parcel)
            }

            override fun newArray(size: Int): Array<WeeklyLeaderboard?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Nullable values are preceded by a presence flag (0 = null)
    constructor(source: Parcel) : this(
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) {
                // The size follows the flag, and LeaderboardStudent's own creator reads each
                // element, so its layout must match what its writeToParcel produced.
                val size = source.readInt()
                val list = ArrayList<LeaderboardStudent>(size)
                repeat(size) {
                    list.add(LeaderboardStudent.CREATOR.createFromParcel(source) as LeaderboardStudent)
                }
                list
            } else {
                null
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the var into a local lets Kotlin smart-cast it to a non-null Int.
        val page = page
        if (page != null) {
            dest.writeInt(1)
            dest.writeInt(page)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(mainTitle)
        dest.writeString(dateTitle)
        val champions = champions
        if (champions != null) {
            dest.writeInt(1)
            dest.writeInt(champions.size)
            // With two champions the parcel gets 1, 2, then each student's fields in list order.
            // An empty list writes 1, 0 and reads back as an empty list, not null.
            champions.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
    }
}
