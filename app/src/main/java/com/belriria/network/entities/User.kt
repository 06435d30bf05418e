/*
 * Holds a user account as read from JSON by Moshi, with "_id" mapped to id and "token" mapped to
 * tokenForChat, and copies it across a Parcel by hand. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together. Strings are
 * written directly. Each other nullable field is preceded by an int presence flag, 1 or 0, and
 * lists also carry their size. Nested objects delegate to their own CREATOR and writeToParcel, so
 * their formats must stay in step as well.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.belriria.network.entities.registration.RegistrationProviderType

data class User(
    @Json(name = "_id") var id: String? = null,
    var fullName: String? = null,
    var email: String? = null,
    var apiKeys: List<UserApiKey>? = null,
    var status: Int? = null,
    var provider: RegistrationProviderType? = null,
    var profileImageUrl: String? = null,
    var teacherMetaData: TeacherMetaData? = null,
    var limitations: Limitations? = null,
    var devices: List<ClassroomDevice>? = null,
    var settings: UserSettings? = null,
    @Json(name = "token") var tokenForChat: String? = null,
) : Parcelable {
    /**
     * True only when provider is IDP; a null provider gives false.
     */
    fun isDktMember() = provider == RegistrationProviderType.IDP

    // region
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The element count follows the presence flag. For two keys the stream is 1, 2, then
            // the fields of each key in list order.
            val size = parcel.readInt()
            ArrayList<UserApiKey>(size).apply {
                repeat(size) { add(UserApiKey.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // valueOf throws if the read name matches no constant, so a renamed enum constant
            // breaks reading parcels written before the rename.
            RegistrationProviderType.valueOf(parcel.readString() ?: "")
        } else {
            null
        },
        parcel.readString(),
        if (parcel.readInt() != 0) {
            TeacherMetaData.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            Limitations.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<ClassroomDevice>(size).apply {
                repeat(size) { add(ClassroomDevice.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            UserSettings.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString()
    )

    /**
     * Order here must mirror the Parcel constructor field by field; a new field has to go at the
     * same position in both or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fullName)
        parcel.writeString(email)
        if (apiKeys != null) {
            parcel.writeInt(1)
            // The size is written after the flag 1, so an empty list is written as 1, 0 and stays
            // distinct from a null list, which is a single 0.
            parcel.writeInt(apiKeys?.size ?: 0)
            apiKeys?.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            // The flag lets a null status and a status of 0 round-trip differently: null writes 0,
            // while zero writes 1, 0.
            parcel.writeInt(status ?: 0)
        } else {
            parcel.writeInt(0)
        }
        if (provider != null) {
            parcel.writeInt(1)
            parcel.writeString(provider?.name ?: "")
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(profileImageUrl)
        if (teacherMetaData != null) {
            parcel.writeInt(1)
            teacherMetaData?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (limitations != null) {
            parcel.writeInt(1)
            limitations?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (devices != null) {
            parcel.writeInt(1)
            parcel.writeInt(devices?.size ?: 0)
            devices?.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (settings != null) {
            parcel.writeInt(1)
            settings?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(tokenForChat)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User = User(parcel)

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
    // endregion
}
