/*
 * Stores a teacher's role string and four optional yes/no flags, and makes them Parcelable.
 * writeToParcel writes the role first and then the flags in declaration order. The Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

data class TeacherMetaData(
    var role: String? = null, var myClasses: Boolean?=null, var homeAssignments: Boolean?=null,
    var inspiration: Boolean?=null, var curious: Boolean?=null) : Parcelable{
    // Each nullable flag is preceded by a presence marker (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if(parcel.readInt()!=0) parcel.readInt()!=0 else null,
        if(parcel.readInt()!=0)parcel.readInt()!=0 else null,
        if(parcel.readInt()!=0)parcel.readInt()!=0 else null,
        if(parcel.readInt()!=0)parcel.readInt()!=0 else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(role)
        // A flag takes two ints when set and one when null: true writes 1,1, false writes 1,0 and
        // null writes just 0.
        myClasses?.also { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }?:parcel.writeInt(0)
        homeAssignments?.also { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }?:parcel.writeInt(0)
        inspiration?.also { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }?:parcel.writeInt(0)
        curious?.also { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }?:parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this companion to recreate TeacherMetaData instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TeacherMetaData> {
        override fun createFromParcel(parcel: Parcel): TeacherMetaData {
            return TeacherMetaData(parcel)
        }

        override fun newArray(size: Int): Array<TeacherMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
