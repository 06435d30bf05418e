/*
 * A Parcelable with no fields whose parcel form is a single int marker; the Creator builds a new
 * empty instance when that marker is nonzero, otherwise it returns null.
 */
package com.belriria.network.entities.response

import android.os.Parcel
import android.os.Parcelable

class AssignmentOperationsResponse() : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 so that createFromParcel's nonzero check passes and it returns an instance.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<AssignmentOperationsResponse> {
        override fun createFromParcel(`in`: Parcel): AssignmentOperationsResponse? {
            return if (`in`.readInt() != 0)
                AssignmentOperationsResponse()
            else
                null
        }

        override fun newArray(size: Int): Array<AssignmentOperationsResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssignmentOperationsResponse> = Creator()
    }
}
