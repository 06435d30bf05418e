/*
 * Identifies one read message by conversation and message id, and can travel through Android
 * Parcels as well as JSON.
 */
package com.valvolor.chat.model.message

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageReadModel(
	var conversationId: String,
	var messageId: String
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(conversationId)
		parcel.writeString(messageId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MessageReadModel> {
		override fun createFromParcel(parcel: Parcel): MessageReadModel {
			// Reads both strings in the order writeToParcel wrote them; a null string throws at
			// the !!.
			return MessageReadModel(parcel.readString()!!, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<MessageReadModel?> {
			return arrayOfNulls(size)
		}
	}
}
