/*
 * Holds one leaderboard row decoded from JSON by Moshi, with @Json mapping snake_case and "_id"
 * keys onto the properties, and lets it travel between Android components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel share a fixed field order and flag scheme, so adding,
 * removing or reordering a property means changing both together. The nested StudentLevel is
 * written inline by its own writeToParcel and read back by StudentLevel.createFromParcel, so its
 * layout sits in the middle of this one. mapToStudent reduces the row to a Student.
 */
package com.belriria.network.entities.leaderboard

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.belriria.network.entities.Student

data class LeaderboardStudent(
        var id: Long? = null,
        var name: String? = null,
        @Json(name = "profile_image_url")
        var profileImageUrl: String? = null,
        @Json(name = "language_code")
        var languageCode: String? = null,
        var placement: Int? = null,
        var score: Int? = null,
        var level: StudentLevel? = null,
        @Json(name = "top_10_league_badge_earned")
        var top10LeageBadgeEarned: Boolean? = null,
        @Json(name = "_id")
        var studentId: String? = null,
        var proStatus: Any? = null,
        var externalId: Long? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets the null check smart-cast it, which a var
        // property does not allow.
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        // Strings need no presence flag because writeString accepts null and readString returns
        // it.
        parcel.writeString(name)
        parcel.writeString(profileImageUrl)
        parcel.writeString(languageCode)
        val placement = this.placement
        if (placement != null) {
            parcel.writeInt(1)
            parcel.writeInt(placement)
        } else {
            parcel.writeInt(0)
        }
        val score = this.score
        if (score != null) {
            parcel.writeInt(1)
            parcel.writeInt(score)
        } else {
            parcel.writeInt(0)
        }
        val level = this.level
        if (level != null) {
            parcel.writeInt(1)
            // Written inline with flags 0 rather than through writeParcelable, so no class name is
            // stored and the reader must call StudentLevel's creator directly.
            level.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val top10LeageBadgeEarned = this.top10LeageBadgeEarned
        if (top10LeageBadgeEarned != null) {
            parcel.writeInt(1)
            // A Boolean takes up to two ints: null, false and true become [0], [1, 0] and [1, 1].
            parcel.writeInt(if (top10LeageBadgeEarned) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(studentId)
        // writeValue prefixes a type tag, so proStatus must hold a type that Parcel can marshal,
        // otherwise the write throws.
        parcel.writeValue(proStatus)
        val externalId = this.externalId
        if (externalId != null) {
            parcel.writeInt(1)
            parcel.writeLong(externalId)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderboardStudent> {
        override fun createFromParcel(parcel: Parcel): LeaderboardStudent {
            // Arguments are evaluated top to bottom, each flag read before its value, so this
            // order must mirror writeToParcel exactly or every later field reads shifted data.
            return LeaderboardStudent(
                    id = if (parcel.readInt() != 0) parcel.readLong() else null,
                    name = parcel.readString(),
                    profileImageUrl = parcel.readString(),
                    languageCode = parcel.readString(),
                    placement = if (parcel.readInt() != 0) parcel.readInt() else null,
                    score = if (parcel.readInt() != 0) parcel.readInt() else null,
                    level = if (parcel.readInt() != 0) StudentLevel.createFromParcel(parcel) else null,
                    top10LeageBadgeEarned = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    studentId = parcel.readString(),
                    proStatus = parcel.readValue(Any::class.java.classLoader),
                    externalId = if (parcel.readInt() != 0) parcel.readLong() else null)
        }

        override fun newArray(size: Int): Array<LeaderboardStudent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The Student id comes from studentId, the JSON "_id" string, not the numeric id; placement,
     * score, level and the badge flag are dropped.
     */
    fun mapToStudent(): Student {
        return Student(
                id = studentId,
                nickName = name,
                imgUrl = profileImageUrl,
                externalId = externalId)
    }

}
