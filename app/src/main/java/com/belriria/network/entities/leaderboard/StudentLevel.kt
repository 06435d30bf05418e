/*
 * Carries a student's level progress, points toward the next level and current and previous rank,
 * parceled field by field in declaration order. writeToParcel and CREATOR.createFromParcel must
 * stay in step, including the nested StudentRank values, whose own layout is embedded between the
 * flags here.
 */
package com.belriria.network.entities.leaderboard

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class StudentLevel(
        var points: Int? = null,
        var level: Int? = null,
        @Json(name = "old_level")
        var oldLevel: Int? = null,
        @Json(name = "next_level_points")
        var nextLevelPoints: Int? = null,
        @Json(name = "current_level_points")
        var currentLevelPoints: Int? = null,
        @Json(name = "levelup_percent")
        var levelupPercent: Float? = null,
        var rank: StudentRank? = null,
        @Json(name = "old_rank")
        var oldRank: StudentRank? = null,
        @Json(name = "sale_flow_activated")
        var saleFlowActivated: Boolean? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Int fields are a flag followed by the value: points = null with level = 3 starts the
        // parcel as [0, 1, 3].
        val points = this.points
        if (points != null) {
            parcel.writeInt(1)
            parcel.writeInt(points)
        } else {
            parcel.writeInt(0)
        }
        val level = this.level
        if (level != null) {
            parcel.writeInt(1)
            parcel.writeInt(level)
        } else {
            parcel.writeInt(0)
        }
        val oldLevel = this.oldLevel
        if (oldLevel != null) {
            parcel.writeInt(1)
            parcel.writeInt(oldLevel)
        } else {
            parcel.writeInt(0)
        }
        val nextLevelPoints = this.nextLevelPoints
        if (nextLevelPoints != null) {
            parcel.writeInt(1)
            parcel.writeInt(nextLevelPoints)
        } else {
            parcel.writeInt(0)
        }
        val currentLevelPoints = this.currentLevelPoints
        if (currentLevelPoints != null) {
            parcel.writeInt(1)
            parcel.writeInt(currentLevelPoints)
        } else {
            parcel.writeInt(0)
        }
        val levelupPercent = this.levelupPercent
        if (levelupPercent != null) {
            parcel.writeInt(1)
            parcel.writeFloat(levelupPercent)
        } else {
            parcel.writeInt(0)
        }
        val rank = this.rank
        if (rank != null) {
            parcel.writeInt(1)
            // rank and oldRank are each written in full even when they are the same object, so
            // after reading they become two separate instances.
            rank.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val oldRank = this.oldRank
        if (oldRank != null) {
            parcel.writeInt(1)
            oldRank.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val saleFlowActivated = this.saleFlowActivated
        if (saleFlowActivated != null) {
            parcel.writeInt(1)
            // saleFlowActivated is encoded like the other Booleans: 1 then 1 or 0, or a lone 0 for
            // null.
            parcel.writeInt(if (saleFlowActivated) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentLevel> {
        override fun createFromParcel(parcel: Parcel): StudentLevel {
            // Reads mirror writeToParcel field by field; a nested StudentRank that reads more or
            // fewer values than it wrote would misalign saleFlowActivated and everything after it
            // in an enclosing LeaderboardStudent.
            return StudentLevel(
                    points = if (parcel.readInt() != 0) parcel.readInt() else null,
                    level = if (parcel.readInt() != 0) parcel.readInt() else null,
                    oldLevel = if (parcel.readInt() != 0) parcel.readInt() else null,
                    nextLevelPoints = if (parcel.readInt() != 0) parcel.readInt() else null,
                    currentLevelPoints = if (parcel.readInt() != 0) parcel.readInt() else null,
                    levelupPercent = if (parcel.readInt() != 0) parcel.readFloat() else null,
                    rank = if (parcel.readInt() != 0) StudentRank.CREATOR.createFromParcel(parcel) else null,
                    oldRank = if (parcel.readInt() != 0) StudentRank.CREATOR.createFromParcel(parcel) else null,
                    saleFlowActivated = if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        /**
         * Returns an all-null array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<StudentLevel?> {
            return arrayOfNulls(size)
        }
    }
}
