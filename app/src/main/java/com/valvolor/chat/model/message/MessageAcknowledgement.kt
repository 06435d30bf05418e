/*
 * Pairs a client-side id with the message the server returned.
 */
package com.valvolor.chat.model.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageAcknowledgement(@JvmField var clientId: String?, @JvmField var message: Message?)
