package com.valvolor.chat.model.attachment

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so missing JSON keys leave it null.
 */
@JsonClass(generateAdapter = true)
data class Attachment(
    var type: AttachmentType? = null,
    var url: String? = null,
    var fileName: String? = null,
) {

}
