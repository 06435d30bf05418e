/*
 * Builds an authorized OkHttp client for API calls after choosing an error listener and a token.
 * createService picks the listener from the flags, refreshes the stored token from
 * ChatConstants.partnerName when that is set, and returns the lazily built client of a new
 * app.chat.network.ApiClient2. BusErrorListener turns most API failures into ApiException events
 * on the EventBus.
 */
package app.network;

import app.chat.constants.ChatConstants;
import app.chat.network.ApiError;
import app.chat.network.ApiErrorListener;
import app.chat.network.ApiException;
import app.rxbus.RxBus;
import app.eventbus.EventBus;

import com.valvolor.chat.model.auth.Token;

import okhttp3.OkHttpClient;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public class ApiClient2 {

    public final ApiErrorListener errorListener;

    public ApiClient2() {
        errorListener = new BusErrorListener();
    }

    public Token token;

    /**
     * Bit 1 of flags selects the instance's own error listener; otherwise the passed listener is used.
     */
    public static OkHttpClient createService(ApiClient2 apiClient2, ApiErrorListener errorListener, int flags, Object object) {
        ApiErrorListener customListener;
        // For example, flags 1 uses the instance's BusErrorListener, while flags 0 uses the passed
        // listener, which must not be null.
        if ((flags & 1) != 0) {
            customListener = apiClient2.errorListener;
        } else {
            customListener = errorListener;
        }
        Intrinsics.checkNotNullParameter(customListener, "customListener");
        ChatConstants constants = ChatConstants.instance;
        String authToken = ChatConstants.partnerName;
        // When partnerName is null, the token from an earlier call is kept; if none was ever set,
        // the check below throws.
        if (authToken != null) {
            Token newToken = new Token(authToken);
            Intrinsics.checkNotNullParameter(newToken, "<set-?>");
            apiClient2.token = newToken;
        }
        Object properties = app.chat.network.ApiClient2.properties;
        Token token = apiClient2.token;
        if (token == null) {
            Intrinsics.throwUninitializedPropertyAccessException("token");
            throw null;
        }
        // Each call builds a new client wrapper, so its lazy client is created afresh rather than
        // shared between calls.
        Lazy lazyClient = new app.chat.network.ApiClient2(customListener, token).authorizedHttpClient$delegate;
        KProperty property = app.chat.network.ApiClient2.properties[1];
        return (OkHttpClient) lazyClient.getValue();
    }

    // Posts API errors to the EventBus
    public static final class BusErrorListener implements ApiErrorListener {

        @Override
        public void onConnectionTimeout() {
            EventBus bus = EventBus.INSTANCE;
            EventBus.post(new ApiException(ApiError.CONNECTION_TIMEOUT, ""));
        }

        @Override
        public void onServerUnreachable(String message) {
            EventBus bus = EventBus.INSTANCE;
            EventBus.post(new ApiException(ApiError.SERVER_UNREACHABLE, message));
        }

        @Override
        public void onServerError(String message) {
            EventBus bus = EventBus.INSTANCE;
            EventBus.post(new ApiException(ApiError.SERVER_ERROR, message));
        }

        /**
         * Only rejects a null body; unlike the other callbacks, it posts no event.
         */
        @Override
        public void onSessionInvalid(String errorBody) {
            Intrinsics.checkNotNullParameter(errorBody, "errorBody");
        }

        @Override
        public void onMalformedJson() {
            EventBus bus = EventBus.INSTANCE;
            EventBus.post(new ApiException(ApiError.MALFORMED_JSON, ""));
        }
    }
}
