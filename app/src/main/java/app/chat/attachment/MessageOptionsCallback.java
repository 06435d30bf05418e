/*
 * Acts on the entry chosen in a message's drop-down menu. Delete removes a SENT message through a
 * server delete request. For any other status it deletes the local image file if present, removes
 * the message from the view model by client id and schedules a list refresh. Resend resets the
 * message to CREATED, removes its row from the adapter and starts the upload again. Images go
 * either through AttachmentResolver or saveFile, and files go through FileUploadRunnable.
 */
package app.chat.attachment;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.provider.MediaStore;
import android.view.View;

import app.chat.constants.ChatConstants;
import app.chat.constants.StringIds;
import app.chat.dropdown.DropDownMenu;
import app.chat.message.adapter.MessageAdapter;
import app.chat.network.ChatApi;
import app.network.ApiClient2;
import app.network.DefaultApiClient;
import com.valvolor.chat.model.attachment.Attachment;
import com.valvolor.chat.model.attachment.AttachmentType;
import com.valvolor.chat.model.common.DropDownModel;
import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageStatus;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class MessageOptionsCallback implements DropDownMenu.DropDownSelectionListener {
    public MessageOptionsCallback(ShowMessageMenuFunction showMessageMenuFunction, View view, List list, Message message) {
        this.host = showMessageMenuFunction;
        this.message = message;
    }

    @Override
    public void onModelSelected(DropDownModel dropDownModel) {
        // The first branch covers every id except resend but acts only on delete, so a null model
        // or an unknown id does nothing; the else branch is resend.
        Integer num = dropDownModel != null ? dropDownModel.stringResId : null;
        int i2 = StringIds.chat_resend;
        if (num == null || num.intValue() != i2) {
            int i3 = StringIds.chat_delete_message;
            if (num != null && num.intValue() == i3) {
                ChatPresenter a = this.host.fragment;
                Message message2 = this.message;
                // Without a host activity the delete does nothing at all, not even the local
                // removal.
                Context g4 = a.view.getHostActivity();
                if (g4 != null) {
                    // Only a SENT message goes through the server delete; every other status is
                    // handled locally in the else branch.
                    if (message2.status == MessageStatus.SENT) {
                        ChatViewModel c1 = a.viewModel;
                        ChatConstants c2 = ChatConstants.instance;
                        // ChatConstants.userName is passed as the conversation id of the delete
                        // request.
                        String str2 = ChatConstants.userName;
                        // DeleteMessageConsumer calls this consumer with the message id once the
                        // server responds with a non-null body.
                        ListRefreshConsumer listRefreshConsumer = new ListRefreshConsumer<>(a, message2);
                        if (c1 != null) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message2, "message");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "conversationId");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listRefreshConsumer, "consumer");
                            DefaultApiClient defaultApiClient = c1.controller;
                            String str3 = message2.id;
                            if (str3 == null) {
                                // A message without a server id is sent with an empty id.
                                str3 = "";
                            }
                            if (defaultApiClient != null) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "conversationId");
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "messageId");
                                okhttp3.OkHttpClient httpClient = ApiClient2.createService(defaultApiClient, null, 1, null);
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClient, "httpClient");
                                ChatConstants c3 = ChatConstants.instance;
                                String apiUrl = ChatConstants.chatApiUrl;
                                com.squareup.moshi.Moshi.Builder moshiBuilder = new com.squareup.moshi.Moshi.Builder();
                                moshiBuilder.add(com.valvolor.chat.core.api.NullToEmptyStringAdapter.INSTANCE);
                                moshiBuilder.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
                                moshiBuilder.add(Date.class, new com.squareup.moshi.adapters.Rfc3339DateJsonAdapter().nullSafe());
                                com.squareup.moshi.Moshi moshi = moshiBuilder.build();
                                retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder().baseUrl(apiUrl).client(httpClient);
                                retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
                                retrofitBuilder.addCallAdapterFactory(Objects.requireNonNull(callAdapterFactory, "factory == null"));
                                retrofit2.converter.moshi.MoshiConverterFactory converterFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi);
                                // Same client setup as the fetch path. On success
                                // DeleteMessageConsumer removes the message from the list; on
                                // failure ErrorStateConsumer only clears loading, so the message
                                // stays visible.
                                io.reactivex.disposables.Disposable h2 = retrofitBuilder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null")).build().create(ChatApi.class)
                                        .deleteMessage(str2, str3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new DeleteMessageConsumer<>(c1, message2, listRefreshConsumer), new ErrorStateConsumer<>(c1));
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(h2, "controller.deleteMessage\u2026false)\n                })");
                                c1.addDisposable(h2);
                            } else {
                                // A null controller throws NullPointerException and no request is
                                // made.
                                throw null;
                            }
                        } else {
                            // A null view model throws NullPointerException before the request is
                            // built.
                            throw null;
                        }
                    } else {
                        String str4 = message2.pathToSaveImageLocally;
                        // A message without a local path skips the file step but is still removed
                        // below.
                        if (str4 != null) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(g4, "context");
                            String[] strArr = {"_id", "_data", "bucket_display_name", "datetaken", "mime_type"};
                            // The file step runs only when the MediaStore query returns a cursor;
                            // a null cursor means the local file is not deleted.
                            Cursor query = g4.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, null, null, "datetaken DESC");
                            if (query != null) {
                                // An empty MediaStore result skips the read. The file delete still
                                // runs, and the message is still removed.
                                try {
                                    // If reading the first row throws
                                    // CursorIndexOutOfBoundsException, the file delete is skipped
                                    // and the exception is swallowed; finally still closes the
                                    // cursor.
                                    if (query.moveToFirst()) {
                                        query.getString(query.getColumnIndexOrThrow("_data"));
                                    }
                                    File file = new File(str4);
                                    // The file at pathToSaveImageLocally is deleted only if it
                                    // exists.
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                } catch (CursorIndexOutOfBoundsException unused) {
                                } finally {
                                    query.close();
                                }
                            }
                        }
                        // Removal by client id runs whether or not a file was deleted.
                        a.viewModel.removeMessage(message2.clientId);
                        // The list refresh is posted to the main handler with a 100 ms delay
                        // instead of running at once.
                        a.mainHandler.postDelayed(new ListRefreshTask(a, message2), 100L);
                    }
                }
            }
        } else {
            Attachment attachment = this.message.attachment;
            // Resend checks image and file types separately; a message with no attachment or
            // another type matches neither, and nothing happens.
            if ((attachment != null ? attachment.type : null) == AttachmentType.Image) {
                ChatPresenter a2 = this.host.fragment;
                Message message3 = this.message;
                if (a2 == null) {
                    // A null presenter throws NullPointerException before the message is touched.
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message3, "message");
                // Status goes back to CREATED and the old row is removed by server id before the
                // upload restarts.
                message3.status = MessageStatus.CREATED;
                MessageAdapter messageAdapter = a2.chatAdapter;
                if (messageAdapter != null) {
                    messageAdapter.removeById(message3.id);
                }
                Boolean bool = message3.isCameraImage;
                // A null isCameraImage skips the re-upload, leaving the message CREATED with its
                // row removed.
                if (bool != null) {
                    // Non-camera images are resolved again through an AttachmentResolver posted to
                    // the main handler, which needs a host activity; camera images go straight to
                    // saveFile.
                    if (!bool.booleanValue()) {
                        String messageClientId = message3.clientId;
                        androidx.appcompat.app.AppCompatActivity g42 = a2.view.getHostActivity();
                        if (g42 != null) {
                            a2.mainHandler.post(new AttachmentResolver(g42, a2, message3, messageClientId));
                        }
                    } else {
                        a2.saveFile(message3);
                    }
                }
            }
            Attachment attachment2 = this.message.attachment;
            if ((attachment2 != null ? attachment2.type : null) == AttachmentType.File) {
                ChatPresenter a3 = this.host.fragment;
                Message message4 = this.message;
                if (a3 == null) {
                    throw null;
                }
                // File attachments get the same reset, then a FileUploadRunnable is posted to the
                // main handler.
                message4.status = MessageStatus.CREATED;
                MessageAdapter messageAdapter2 = a3.chatAdapter;
                if (messageAdapter2 != null) {
                    messageAdapter2.removeById(message4.id);
                }
                a3.mainHandler.post(new FileUploadRunnable(a3, message4));
            }
        }
    }

    /**
     * Only the presenter reached through host is used; the view and the option list given to the
     * constructor are not stored.
     */
    public final ShowMessageMenuFunction host;
    public final Message message;
}
