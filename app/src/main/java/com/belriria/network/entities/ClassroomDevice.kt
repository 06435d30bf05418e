/*
 * Holds one device record decoded from JSON, with the "_id" key mapped to id, and moves it through
 * a Parcel as six values in a fixed order that createFromParcel reads back.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * All six constructor fields default to null, so an empty instance can be built, and they all take
 * part in equals, hashCode and copy.
 */
data class ClassroomDevice(
        var deletedAt: String? = null,
        @Json(name = "_id") var id: String? = null,
        var name: String? = null,
        var platform: String? = null,
        var deviceToken: Any? = null,
        var clientVersion: String? = null
) : Parcelable {

  /**
   * The order must match createFromParcel: deletedAt, id, name, platform, deviceToken,
   * clientVersion.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(deletedAt)
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeString(platform)
    // deviceToken goes through writeValue, so it must be a type Parcel can marshal.
    parcel.writeValue(deviceToken)
    parcel.writeString(clientVersion)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ClassroomDevice> {
    /**
     * Five of the six fields are plain strings, so a misordered read would swap values without any
     * error.
     */
    override fun createFromParcel(parcel: Parcel): ClassroomDevice {
      return ClassroomDevice(
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readValue(Any::class.java.classLoader),
              parcel.readString())
    }

    /**
     * For example, a size of 3 gives three null slots for the Parcel to fill.
     */
    override fun newArray(size: Int): Array<ClassroomDevice?> {
      return arrayOfNulls(size)
    }
  }
}
