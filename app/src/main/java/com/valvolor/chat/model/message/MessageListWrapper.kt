/*
 * Holds a page of messages with limit, total and page counts, each defaulting to null.
 */
package com.valvolor.chat.model.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageListWrapper(
	@JvmField var messages: List<Message>? = null,
	@JvmField var limit: Int? = null,
    @JvmField var total: Int? = null,
    @JvmField var page: Int? = null
)
