/*
 * Describes a named entry with an optional rate and quantity, shown as a selectable checkbox item
 * and passed between Android components as a Parcelable. Its CheckboxItemData view uses id as the
 * item identifier and name as the title, and it reports no parent.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

data class ResultBy(
    var name: String? = null,
    var rate: Float? = null,
    var quantity: Int? = null,
    var _id: String? = null,
    var id: String? = null
) : Parcelable, CheckboxItemData {
    /**
     * Selection and disabled state are not written to the parcel, so a recreated instance starts
     * with both set to false.
     */
    override var isSelected: Boolean = false
    override var isDisabled: Boolean = false

    override val itemId: String?
        get() = id
    override val parentId: String?
        get() = null
    override val itemTitle: String?
        get() = name

    /**
     * Strings are written directly, because Parcel.writeString accepts null. Rate and quantity
     * each get a 1 or 0 marker before the value, so the reads in CREATOR must follow this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (rate != null) {
            parcel.writeInt(1)
            parcel.writeFloat(rate!!)
        } else
            parcel.writeInt(0)

        if (quantity != null) {
            parcel.writeInt(1)
            parcel.writeInt(quantity!!)
        } else
            parcel.writeInt(0)

        parcel.writeString(_id)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val RESULT_BY_LOADING_ITEM = "-1"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ResultBy> {
            override fun createFromParcel(parcel: Parcel): ResultBy = ResultBy(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<ResultBy?> = arrayOfNulls(size)
        }
    }
}
