/*
 * Wraps a possibly null User as a Parcelable. writeToParcel stores the one field, and CREATOR
 * reads it back with this class's loader.
 */
package com.belriria.classroom.model.wrapper

import android.os.Parcel
import android.os.Parcelable
import com.belriria.network.entities.User

data class UserWrapper @JvmOverloads constructor(var user: User? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserWrapper> {
        override fun createFromParcel(parcel: Parcel): UserWrapper {
            return UserWrapper(parcel.readParcelable(UserWrapper::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<UserWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
