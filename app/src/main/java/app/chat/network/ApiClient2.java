package app.chat.network;

import android.util.Log;

import com.valvolor.chat.model.auth.Token;

import com.squareup.moshi.JsonEncodingException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.net.SocketTimeoutException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Network helper class that holds the configured HTTP clients.
 */
public final class ApiClient2 {

	/**
	 * Reflection metadata naming the two client properties by their getter signatures.
	 */
	public static final KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient2.class), "httpClient", "getHttpClient()Lokhttp3/OkHttpClient;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient2.class), "authorizedHttpClient", "getAuthorizedHttpClient()Lokhttp3/OkHttpClient;"))};
	public final Lazy authorizedHttpClient$delegate;
	public ApiErrorListener connectionErrorListener;
	public Token token;

	/**
	 * Passes the request on and returns the response, reporting error statuses to the listener;
	 * any exception is reported and then rethrown to the caller.
	 */
	public static final Response intercept(ApiClient2 client, Interceptor.Chain chain) throws java.io.IOException {
		try {
			Request request = chain.request();
			Response response = chain.proceed(request);
			// 401 and 404 are checked before the general failure branch, so each is reported once,
			// through its own listener method.
			if (response.code() == 401) {
				ResponseBody responseBodyCopy = response.peekBody(Long.MAX_VALUE);
				Log.e(ApiClient2.class.getSimpleName(), "Session invalid");
				client.connectionErrorListener.onSessionInvalid(responseBodyCopy.string());

			} else if (response.code() == 404) {
				ResponseBody responseBodyCopy = response.peekBody(Long.MAX_VALUE);
				Log.e(ApiClient2.class.getSimpleName(), "Unreachable server");
				client.connectionErrorListener.onServerUnreachable(responseBodyCopy.string());

			} else if (!response.isSuccessful()) {
				ResponseBody responseBodyCopy = response.peekBody(Long.MAX_VALUE);
				Log.e(ApiClient2.class.getSimpleName(), "Server error");
				client.connectionErrorListener.onServerError(responseBodyCopy.string());
			}

            return response;

		} catch (SocketTimeoutException error) {
			Log.e(ApiClient2.class.getSimpleName(), "Socket timeout");
			error.printStackTrace();
			client.connectionErrorListener.onConnectionTimeout();
			throw error;

		} catch (JsonEncodingException error) {
			Log.e(ApiClient2.class.getSimpleName(), "Malformed JSON");
			client.connectionErrorListener.onMalformedJson();
			throw error;

		} catch (Exception error) {
			Log.e(ApiClient2.class.getSimpleName(), "Generic error");
			String errorMessage = error.getMessage();
			// When the message check against "Canceled" passes, the exception is rethrown without
			// any listener call; other generic errors report an empty server error message.
			if (errorMessage != null && kotlin.text.StringsKt.contains(errorMessage, "Canceled", false)) {
				throw error;
			}
			client.connectionErrorListener.onServerError("");
			throw error;
		}

	}

	/**
	 * The listener is checked here; token is not and is stored as passed.
	 */
	public ApiClient2(ApiErrorListener onConnectionErrorListener, Token token) {
		Intrinsics.checkNotNullParameter(onConnectionErrorListener, "onConnectionErrorListener");
		connectionErrorListener = onConnectionErrorListener;
		this.token = token;
		// The plain client's lazy holder is created but not kept
		LazyKt.lazy(new HttpClientProvider(1, this));
		// The kept client comes from HttpClientProvider mode 0, which adds the TokenInterceptor
		// pair.
		authorizedHttpClient$delegate = LazyKt.lazy(new HttpClientProvider(0, this));
	}
}
