package com.valvolor.chat.model.message

import app.chat.constants.ChatConstants
import com.valvolor.chat.model.attachment.Attachment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message(
    @Json(name = "_id") var id: String? = null,
    val attachment: Attachment? = null,
    val clientId: String? = null,
    var conversationId: String? = null,
    var createdAt: String? = null,
    var isMetadataShown: Boolean = true,
    var sender: ConversationMember? = null,
    var status: MessageStatus? = MessageStatus.SENT,
    val text: String? = null,
    var type: MessageType? = null,
    var isCameraImage: Boolean? = null,
    var pathToSaveImageLocally: String? = null
) {
    /**
     * This is true when the sender's id equals the session id, or when status is anything but
     * SENT. A null status counts too.
     */
    val isOwnOrUnsent: Boolean
        get() = ChatConstants.sessionId == sender?.identifier || status != MessageStatus.SENT
}
