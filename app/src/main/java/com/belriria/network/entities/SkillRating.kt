/*
 * Pairs a skill name with an optional rate and parcels them as the name, a presence flag, and then
 * the float only when the flag is 1.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

data class SkillRating(
	var name: String? = null,
	var rate: Float? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name);
		if (rate != null) {
			dest.writeInt(1);
			dest.writeFloat(rate!!)
		} else {
			dest.writeInt(0);
		}
	}

	companion object CREATOR : Parcelable.Creator<SkillRating> {
		override fun createFromParcel(parcel: Parcel): SkillRating {
			// Arguments are evaluated left to right, so the name is read before the flag, matching
			// the write order.
			return SkillRating(
				parcel.readString(), if (parcel.readInt() != 0) parcel.readFloat() else null
			)
		}

		override fun newArray(size: Int): Array<SkillRating?> {
			return arrayOfNulls(size)
		}
	}
}
