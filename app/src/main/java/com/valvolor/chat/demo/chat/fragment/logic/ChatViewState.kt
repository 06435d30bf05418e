/*
 * Chat screen state with a Moshi-generated adapter, defaulting to loading, no messages and more
 * pages expected.
 */
package com.valvolor.chat.demo.chat.fragment.logic

import com.valvolor.chat.model.message.Message
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatViewState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val messages: MutableList<Message> = mutableListOf(),
    @JvmField var hasMorePages: Boolean = true
)
