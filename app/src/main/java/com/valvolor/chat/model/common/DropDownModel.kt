package com.valvolor.chat.model.common

import com.squareup.moshi.JsonClass

/**
 * Only stringResId must appear in JSON; other fields take their defaults.
 */
@JsonClass(generateAdapter = true)
data class DropDownModel(
    var id: Int = 0,
    var stringResId: Int,
    var subMenuItems: List<DropDownModel>? = null,
    var isHasNext: Boolean = false
)
