/*
 * Attachment kinds, serialized by Moshi's built-in enum adapter under their constant names.
 */
package com.valvolor.chat.model.attachment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AttachmentType {
    Image,
    File
}
