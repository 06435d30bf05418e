package app.chat.attachment;

import androidx.lifecycle.MutableLiveData;

import app.chat.constants.ChatConstants;
import app.chat.network.ChatApi;
import app.chat.presenter.StateViewModel;
import app.network.ApiClient2;
import app.network.DefaultApiClient;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.valvolor.chat.core.api.NullToEmptyStringAdapter;
import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;
import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLConnection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Chat screen state: the message list (index 0 = newest) with the loading and paging flags, and
 * the chat HTTP client. Every change to the list is published again so the screen re-renders.
 */
public final class ChatViewModel extends StateViewModel<ChatViewState> {

    public final DefaultApiClient controller;

    public ChatViewModel(DefaultApiClient controller) {
        this.controller = controller;
        // Starts loading, with an empty list and more pages to fetch.
        this.stateLiveData = new MutableLiveData<>(new ChatViewState());
    }

    /**
     * The state's own list, shared with the message adapter.
     */
    public final List<Message> getMessages() {
        ChatViewState state = stateLiveData.getValue();
        if (state == null) {
            state = new ChatViewState();
            stateLiveData.setValue(state);
        }
        return state.messages;
    }

    /**
     * Puts the messages in front of the list, in the given order.
     */
    public final void addMessages(List<Message> messages) {
        getMessages().addAll(0, messages);
        publish();
    }

    public final void prependMessage(Message message) {
        getMessages().add(0, message);
        publish();
    }

    /**
     * Removes the first message with this client id.
     */
    public final void removeMessage(String clientId) {
        Iterator<Message> iterator = getMessages().iterator();
        while (iterator.hasNext()) {
            Message message = iterator.next();
            if (message != null && clientId != null && clientId.equals(message.clientId)) {
                iterator.remove();
                break;
            }
        }
        publish();
    }

    /**
     * Marks the first message with this client id as FAILED, which shows it with the resend text.
     */
    public final void markMessageFailed(String clientId) {
        for (Message message : getMessages()) {
            if (message != null && clientId.equals(message.clientId)) {
                message.status = MessageStatus.FAILED;
                break;
            }
        }
        publish();
    }

    /**
     * Uploads the file as the multipart part "file" to the conversation, with the file's own
     * content type. The saved message or the error is delivered on the main thread.
     */
    public final void uploadImage(String conversationId, String senderId, File file,
                                  Consumer<? super Message> onSuccess, Consumer<? super Throwable> onError) {
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody requestBody = RequestBody.create(
                MediaType.get(contentType != null ? contentType : "application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        addDisposable(createApi().uploadAttachment(conversationId, senderId, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError));
    }

    /**
     * Builds the chat API on ChatConstants.chatApiUrl with the chat HTTP client.
     */
    public final ChatApi createApi() {
        Moshi moshi = new Moshi.Builder()
                .add(NullToEmptyStringAdapter.INSTANCE)
                .add(new KotlinJsonAdapterFactory())
                .add(Date.class, new Rfc3339DateJsonAdapter().nullSafe())
                .build();
        return new Retrofit.Builder()
                .baseUrl(ChatConstants.chatApiUrl)
                .client(ApiClient2.createService(controller, null, 1, null))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(ChatApi.class);
    }

    // Publishes the current state again (same list), so observers render the change.
    private void publish() {
        ChatViewState state = stateLiveData.getValue();
        stateLiveData.setValue(state != null ? state.copy(state.isLoading, state.messages, state.hasMorePages) : null);
    }
}
