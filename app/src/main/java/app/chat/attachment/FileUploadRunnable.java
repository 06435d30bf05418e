/*
 * Uploads the attachment of one message. The content URI stored as the attachment url is opened
 * read-only, copied into the activity cache directory under its display name, checked against a
 * size limit, and posted as a multipart part through a ChatApi built on each run. The request runs
 * on the RxJava io scheduler and reports on the main thread. There, success hands the saved
 * message to the presenter and failure refreshes the original message.
 */
package app.chat.attachment;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.chat.constants.ChatConstants;
import app.chat.network.ChatApi;
import app.network.ApiClient2;
import app.network.DefaultApiClient;

import com.valvolor.chat.model.attachment.Attachment;
import com.valvolor.chat.model.message.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Objects;

public final class FileUploadRunnable implements Runnable {
    public final ChatPresenter controller;
    public final Message message;

    @Override
    public final void run() {
        try {
            String url;
            Attachment attachment;
            ParcelFileDescriptor parcelFileDescriptor;
            // If the host activity, the attachment or its url is null, run does nothing.
            if (!(this.controller.view.getHostActivity() == null || (attachment = this.message.attachment) == null || (url = attachment.url) == null)) {
                Activity activity = this.controller.view.getHostActivity();
                // This resolver is reused for the content type lookup; without it no descriptor
                // opens and nothing is uploaded.
                ContentResolver contentResolver = activity != null ? activity.getContentResolver() : null;
                if (contentResolver != null) {
                    Uri parse = Uri.parse(url);
                    // A URI that cannot be opened throws FileNotFoundException, which leaves run
                    // through the outer catch.
                    parcelFileDescriptor = contentResolver.openFileDescriptor(parse, "r", null);
                } else {
                    parcelFileDescriptor = null;
                }
                File file = null;
                if (parcelFileDescriptor != null) {
                    // Copies the picked content into the cache directory.
                    try (ParcelFileDescriptor openedDescriptor = parcelFileDescriptor;
                         FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                        // With a null cache directory, cacheFile resolves the name against the
                        // working directory and skips its containment check.
                        Activity activity2 = this.controller.view.getHostActivity();
                        File cacheDir = activity2 != null ? activity2.getCacheDir() : null;
                        Activity activity3 = this.controller.view.getHostActivity();
                        ContentResolver contentResolver2 = activity3 != null ? activity3.getContentResolver() : null;
                        String str = null;
                        if (contentResolver2 != null) {
                            ChatPresenter controller2 = this.controller;
                            Uri parse2 = Uri.parse(url);
                            str = controller2.getFileName(contentResolver2, parse2);
                        }
                        // A null display name makes the File constructor in cacheFile throw
                        // NullPointerException.
                        File file2 = cacheFile(cacheDir, str);
                        file = file2;
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                            // FileOutputStream truncates an existing cache file of the same name,
                            // so a later pick with that name replaces the earlier copy.
                            org.apache.commons.io.IOUtils.copy(fileInputStream, fileOutputStream);
                        }
                    }
                }
                if (file != null && file.exists()) {
                    // The limit is inclusive: a file of 10,000,000 bytes is uploaded, and one of
                    // 10,000,001 bytes goes to notifyFileTooLarge.
                    if (file.length() <= 10000000) {
                        ChatViewModel viewModel = this.controller.viewModel;
                        String conversationId = ChatConstants.userName;
                        String sessionId = ChatConstants.sessionId;
                        // The empty-string fallback is what both the request and
                        // UploadErrorConsumer receive.
                        if (sessionId == null) {
                            sessionId = "";
                        }
                        // Passes the clientId of the message being uploaded along with the saved
                        // message.
                        io.reactivex.functions.Consumer onSuccess = new io.reactivex.functions.Consumer() {
                            @Override
                            public void accept(Object o) {
                                Message savedMessage = (Message) o;
                                ChatPresenter.onAttachmentSaved(FileUploadRunnable.this.controller, savedMessage, FileUploadRunnable.this.message.clientId);
                            }
                        };
                        io.reactivex.functions.Consumer onError = new io.reactivex.functions.Consumer() {
                            @Override
                            public void accept(Object o) {
                                ChatPresenter.refreshMessage(FileUploadRunnable.this.controller, FileUploadRunnable.this.message);
                            }
                        };
                        DefaultApiClient chatApiClient = viewModel.controller;
                        // throw null raises NullPointerException, which the outer catch rethrows.
                        if (chatApiClient == null) {
                            throw null;
                        }
                        okhttp3.OkHttpClient httpClient = ApiClient2.createService(chatApiClient, null, 1, null);
                        String baseUrl = ChatConstants.chatApiUrl;
                        // Moshi consults added adapters in the order they were added, ahead of its
                        // built-in ones; nullSafe lets a JSON null become a null Date.
                        com.squareup.moshi.Moshi.Builder moshiBuilder = new com.squareup.moshi.Moshi.Builder();
                        moshiBuilder.add(com.valvolor.chat.core.api.NullToEmptyStringAdapter.INSTANCE);
                        moshiBuilder.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
                        moshiBuilder.add(Date.class, new com.squareup.moshi.adapters.Rfc3339DateJsonAdapter().nullSafe());
                        com.squareup.moshi.Moshi moshi = moshiBuilder.build();
                        // Retrofit.Builder.baseUrl rejects a null or unparsable
                        // ChatConstants.chatApiUrl with an exception.
                        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder().baseUrl(baseUrl).client(httpClient);
                        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
                        retrofitBuilder.addCallAdapterFactory(Objects.requireNonNull(callAdapterFactory, "factory == null"));
                        retrofit2.converter.moshi.MoshiConverterFactory converterFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi);
                        ChatApi api = retrofitBuilder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null")).build().create(ChatApi.class);
                        // The part carries the picked file's own content type.
                        String contentType = contentResolver != null ? contentResolver.getType(Uri.parse(url)) : null;
                        // MediaType.get throws IllegalArgumentException for a type string it
                        // cannot parse.
                        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.get(contentType != null ? contentType : "application/octet-stream"), file);
                        // The part is named file and carries the cache copy's name.
                        io.reactivex.Single<Message> upload = api.uploadAttachment(conversationId, sessionId, okhttp3.MultipartBody.Part.createFormData("file", file.getName(), requestBody))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        // Success goes to a DelegatingConsumer wrapping onSuccess, and errors go
                        // to an UploadErrorConsumer wrapping onError; the disposable is then
                        // handed to the view model.
                        io.reactivex.disposables.Disposable disposable = upload.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DelegatingConsumer<>(onSuccess), new UploadErrorConsumer(onError, sessionId));
                        viewModel.addDisposable(disposable);
                    } else {
                        ChatPresenter.notifyFileTooLarge(this.controller, this.message);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as IOException, which Runnable.run cannot declare, leave as
            // the same object instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    public FileUploadRunnable(ChatPresenter chatFragment, Message message) {
        this.controller = chatFragment;
        this.message = message;
    }

    // Resolves the display name as a single entry directly inside the cache directory.
    private static File cacheFile(File cacheDir, String name) throws IOException {
        // Only the last path segment is kept, so "a/b/photo.jpg" becomes "photo.jpg".
        String baseName = name != null ? new File(name).getName() : null;
        File target = new File(cacheDir, baseName);
        if (cacheDir != null) {
            // The canonical parent must equal the canonical cache directory. A name of ".."
            // resolves to the cache directory's parent, whose own parent differs, so IOException
            // is thrown.
            File parent = target.getCanonicalFile().getParentFile();
            if (parent == null || !parent.equals(cacheDir.getCanonicalFile())) {
                throw new IOException("Invalid file name: " + name);
            }
        }
        return target;
    }

    // Rethrows checked I/O exceptions unchanged from run().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so the throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
