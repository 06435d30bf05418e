/*
 * Chat message model for Moshi; when absent, status defaults to SENT and isMetadataShown to true.
 */
package com.valvolor.chat.model.message

import app.chat.constants.ChatConstants
import com.valvolor.chat.model.attachment.Attachment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message(
    @Json(name = "_id") @JvmField var id: String? = null,
    @JvmField val attachment: Attachment? = null,
    @JvmField val clientId: String? = null,
    @JvmField var conversationId: String? = null,
    @JvmField var createdAt: String? = null,
    @JvmField var isMetadataShown: Boolean = true,
    @JvmField var sender: ConversationMember? = null,
    @JvmField var status: MessageStatus? = MessageStatus.SENT,
    @JvmField val text: String? = null,
    @JvmField var type: MessageType? = null,
    @JvmField var isCameraImage: Boolean? = null,
    @JvmField var pathToSaveImageLocally: String? = null
) {
    /**
     * True when the sender's identifier equals ChatConstants.sessionId, or when status is anything
     * but SENT, including null; for example, another member's message with status null still
     * counts.
     */
    val isOwnOrUnsent: Boolean
        get() = ChatConstants.sessionId == sender?.identifier || status != MessageStatus.SENT
}
