/*
 * Server acknowledgement naming the id of a deleted message.
 */
package com.valvolor.chat.model.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteMessageAck(@JvmField var messageId: String? = null)
