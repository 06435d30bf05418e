/*
 * Moshi data class with one optional message that stays null when the key is absent.
 */
package com.valvolor.chat.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteResponse(
    var message: String? = null
)
