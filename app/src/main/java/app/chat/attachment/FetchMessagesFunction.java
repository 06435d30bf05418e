/*
 * Two-argument callback that loads messages starting from a timestamp for a conversation id. It
 * first marks the chat state as loading. It then builds a Retrofit ChatApi client with a Moshi
 * converter and an RxJava 2 call adapter and calls getMessagesFromTimestamp on the IO scheduler,
 * delivering results on the Android main thread. OlderMessagesConsumer puts the result at the
 * front of the list, ErrorHandlerConsumer clears loading on failure, and the returned Disposable
 * is handed to the view model.
 */
package app.chat.attachment;

import app.chat.constants.ChatConstants;
import app.chat.network.ChatApi;
import app.network.ApiClient2;
import app.network.DefaultApiClient;
import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;

import java.util.Date;
import java.util.Objects;

public final class FetchMessagesFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public FetchMessagesFunction(ChatPresenter chatPresenter) {
        super(2);
        this.fragment = chatPresenter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        // Both arguments must be non-null; checkNotNullParameter throws naming the offending
        // parameter otherwise.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "conversationId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "lastMessageTimeStamp");
        ChatViewModel c1 = this.fragment.viewModel;
        if (c1 != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "conversationId");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "lastMessageTimestamp");
            androidx.lifecycle.MutableLiveData<ChatViewState> qVar = c1.stateLiveData;
            ChatViewState d = qVar.getValue();
            // Loading is set before the request starts; only the success and error consumers set
            // it back to false.
            qVar.setValue(d != null ? d.copy(true, d.messages, d.hasMorePages) : null);

            DefaultApiClient defaultApiClient = c1.controller;
            if (defaultApiClient != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "conversationId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "timeStamp");
                okhttp3.OkHttpClient c0Var = ApiClient2.createService(defaultApiClient, null, 1, null);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c0Var, "httpClient");
                ChatConstants constants = ChatConstants.instance;
                String str3 = ChatConstants.chatApiUrl;
                // A new Moshi and Retrofit instance is built on every call:
                // NullToEmptyStringAdapter and the Kotlin reflection adapter are registered, and
                // Date fields are parsed as RFC 3339 with null dates allowed.
                com.squareup.moshi.Moshi.Builder moshiBuilder = new com.squareup.moshi.Moshi.Builder();
                moshiBuilder.add(com.valvolor.chat.core.api.NullToEmptyStringAdapter.INSTANCE);
                moshiBuilder.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
                moshiBuilder.add(Date.class, new com.squareup.moshi.adapters.Rfc3339DateJsonAdapter().nullSafe());
                com.squareup.moshi.Moshi moshi = moshiBuilder.build();
                retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder().baseUrl(str3).client(c0Var);
                retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
                retrofitBuilder.addCallAdapterFactory(Objects.requireNonNull(callAdapterFactory, "factory == null"));
                retrofit2.converter.moshi.MoshiConverterFactory converterFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi);
                // Network work runs on the IO scheduler while both consumers run on the main
                // thread, where they can set LiveData with setValue.
                io.reactivex.disposables.Disposable disposable = retrofitBuilder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null")).build().create(ChatApi.class)
                        .getMessagesFromTimestamp(str, str2).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new OlderMessagesConsumer<>(c1), new ErrorHandlerConsumer<>(c1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "controller.getMessagesFr\u2026false)\n                })");
                // The subscription is passed to the view model through addDisposable rather than
                // kept here.
                c1.addDisposable(disposable);
            } else {
                // A null controller throws NullPointerException after loading was already set to
                // true, and nothing clears it.
                throw null;
            }
        } else {
            // A null view model throws NullPointerException before any state change.
            throw null;
        }
        // Returns Unit at once; the fetched messages arrive later through the consumers.
        return kotlin.Unit.INSTANCE;
    }

    public final ChatPresenter fragment;
}
