/*
 * Chat participant parsed by Moshi; JSON "_id" maps to identifier, and name and profileImageUrl
 * default to null.
 */
package com.valvolor.chat.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationMember(
    @Json(name = "_id") @JvmField val identifier: String?,
    @JvmField val name: String? = null,
    @JvmField val profileImageUrl: String? = null
)
