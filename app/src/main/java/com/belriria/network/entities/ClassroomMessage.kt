/*
 * Holds one classroom chat message as Moshi parses it from JSON, with id read from the "_id" key;
 * every field defaults to null, so absent keys stay null.
 */
package com.belriria.network.entities

import com.squareup.moshi.Json
import com.belriria.network.entities.chat.ClassroomMessageAttachment
import com.belriria.network.entities.chat.ClassroomMessageUser

data class ClassroomMessage(
        @Json(name = "_id")
        var id: String? = null,
        var type: String? = null,
        var sender: ClassroomMessageUser? = null,
        var attachment: ClassroomMessageAttachment? = null,
        var createdAt: String? = null,
        var conversationId: String? = null
)
