/*
 * Tells text messages from attachment ones; JSON must name them exactly.
 */
package com.valvolor.chat.model.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MessageType{
  Text,Attachment
}
