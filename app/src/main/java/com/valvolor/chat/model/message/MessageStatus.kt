/*
 * Lists a message's delivery states; JSON must match these names exactly.
 */
package com.valvolor.chat.model.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MessageStatus {
  CREATED,SENT,FAILED
}
