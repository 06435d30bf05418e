/*
 * Wraps an optional xp count and parcels it as a presence flag followed by the value only when xp
 * is set.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

data class Stats(
	var xp: Int? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0;
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The flag keeps null distinct from 0: null writes just 0, while xp = 0 writes 1 and then
		// 0.
		if (xp != null) {
			dest.writeInt(1);
			dest.writeInt(xp!!);
		} else {
			dest.writeInt(0);
		}
	}

	companion object CREATOR : Parcelable.Creator<Stats> {
		override fun createFromParcel(parcel: Parcel): Stats {
			return Stats(
				if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<Stats?> {
			return arrayOfNulls(size)
		}
	}
}
