package com.valvolor.chat.model.message

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable with a null default, so an empty JSON object yields a wrapper whose
 * fields are all null.
 */
@JsonClass(generateAdapter = true)
data class MessageListWrapper(
	var messages: List<Message>? = null,
	var limit: Int? = null,
    var total: Int? = null,
    var page: Int? = null
)
