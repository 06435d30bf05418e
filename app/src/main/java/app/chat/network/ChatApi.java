package app.chat.network;

import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageListWrapper;
import com.valvolor.chat.model.response.DeleteResponse;

import g0.c.k;

import j0.MultipartBody;

import m0.k0.DELETE;
import m0.k0.GET;
import m0.k0.Multipart;
import m0.k0.Part;
import m0.k0.Path;
import m0.k0.Query;
import m0.k0.m;

/**
 * Retrofit-level interface of network requests.
 */
public interface ChatApi {
	/**
	 * The image travels as a multipart part; both path segments come from the arguments.
	 */
	@Multipart
	@m(value = "chat/conversations/{conversationId}/attachments/{senderId}")
	k<Message> uploadAttachment(@Path(value = "conversationId") String conversationId, @Path(value = "senderId") String senderId, @Part MultipartBody.Part imageFile);

	@DELETE(value = "chat/conversations/{conversationId}/messages/{messageId}")
	k<DeleteResponse> deleteMessage(@Path(value = "conversationId") String conversationId, @Path(value = "messageId") String messageId);

	/**
	 * The timestamp is a String placed in the path, URL-encoded, exactly as the caller formatted
	 * it.
	 */
	@GET(value = "chat/conversations/{conversationId}/messagesFromTimeStamp/{lastMessageTimestamp}")
	k<MessageListWrapper> getMessagesFromTimestamp(@Path(value = "conversationId") String conversationId, @Path(value = "lastMessageTimestamp") String lastMessageTimestamp);

	/**
	 * Same route and parameters as uploadAttachment.
	 */
	@Multipart
	@m(value = "chat/conversations/{conversationId}/attachments/{senderId}")
	k<Message> uploadAttachmentAlt(@Path(value = "conversationId") String conversationId, @Path(value = "senderId") String senderId, @Part MultipartBody.Part imageFile);

	/**
	 * page and limit go into the query string; page 2, limit 20 gives
	 * chat/conversations/{conversationId}/messages?page=2&limit=20.
	 */
	@GET(value = "chat/conversations/{conversationId}/messages")
	k<MessageListWrapper> getMessages(@Path(value = "conversationId") String conversationId, @Query(value = "page") int page, @Query(value = "limit") int limit);
}
