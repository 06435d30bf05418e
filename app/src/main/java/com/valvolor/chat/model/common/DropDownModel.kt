/*
 * Describes a drop-down entry by string resource id, with optional nested entries and a next flag.
 */
package com.valvolor.chat.model.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DropDownModel(
    @JvmField var id: Int = 0,
    @JvmField var stringResId: Int,
    @JvmField var subMenuItems: List<DropDownModel>? = null,
    @JvmField var isHasNext: Boolean = false
)
