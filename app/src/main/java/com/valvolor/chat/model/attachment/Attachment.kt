/*
 * Mutable attachment record whose null-defaulted fields Moshi fills through its generated adapter.
 */
package com.valvolor.chat.model.attachment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attachment(
    @JvmField var type: AttachmentType? = null,
    @JvmField var url: String? = null,
    @JvmField var fileName: String? = null,
) {

}
