/*
 * Holds a student's medal and name as two nullable strings and lets Android pass them between
 * components as a Parcelable.
 */
package com.belriria.network.entities.leaderboard

import android.os.Parcel
import android.os.Parcelable

data class StudentRank(var medal: String? = null, var name: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StudentRank> {
            override fun createFromParcel(parcel: Parcel): StudentRank {
                return StudentRank(parcel)
            }

            override fun newArray(size: Int): Array<StudentRank?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the two strings in the order writeToParcel writes them, medal then name, so changing
     * the order on only one side would swap the fields.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString())


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(medal)
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
