/*
 * Declares the chat REST calls that Retrofit turns into HTTP requests: paged and timestamp-based
 * message fetches, message deletion and multipart attachment upload. Each is returned as an RxJava
 * Single that emits one parsed result or an error.
 */
package app.chat.network;

import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageListWrapper;
import com.valvolor.chat.model.response.DeleteResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit-level interface of network requests.
 */
public interface ChatApi {
	/**
	 * The file travels as one multipart part, and the conversation and sender ids fill the path
	 * segments.
	 */
	@Multipart
	@POST(value = "chat/conversations/{conversationId}/attachments/{senderId}")
	Single<Message> uploadAttachment(@Path(value = "conversationId") String conversationId, @Path(value = "senderId") String senderId, @Part MultipartBody.Part imageFile);

	@DELETE(value = "chat/conversations/{conversationId}/messages/{messageId}")
	Single<DeleteResponse> deleteMessage(@Path(value = "conversationId") String conversationId, @Path(value = "messageId") String messageId);

	/**
	 * The timestamp is sent as a path segment string, so the caller chooses its format.
	 */
	@GET(value = "chat/conversations/{conversationId}/messagesFromTimeStamp/{lastMessageTimestamp}")
	Single<MessageListWrapper> getMessagesFromTimestamp(@Path(value = "conversationId") String conversationId, @Path(value = "lastMessageTimestamp") String lastMessageTimestamp);

	/**
	 * Same method, path and parameters as uploadAttachment, so both send identical requests.
	 */
	@Multipart
	@POST(value = "chat/conversations/{conversationId}/attachments/{senderId}")
	Single<Message> uploadAttachmentAlt(@Path(value = "conversationId") String conversationId, @Path(value = "senderId") String senderId, @Part MultipartBody.Part imageFile);

	/**
	 * Page and limit go into the query string, so page 2 with limit 20 requests
	 * messages?page=2&limit=20.
	 */
	@GET(value = "chat/conversations/{conversationId}/messages")
	Single<MessageListWrapper> getMessages(@Path(value = "conversationId") String conversationId, @Query(value = "page") int page, @Query(value = "limit") int limit);
}
