/*
 * Carries a conversation id string, serialised to JSON by Moshi.
 */
package com.valvolor.chat.model.conversation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationJoinData(var conversationId: String)
