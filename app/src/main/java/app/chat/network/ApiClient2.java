package app.chat.network;

import android.util.Log;

import com.valvolor.chat.model.auth.Token;

import e.l.a.w;

import j0.Interceptor;
import j0.Request;
import j0.Response;
import j0.ResponseBody;
import j0.p0.h.RealInterceptorChain;

import java.net.SocketTimeoutException;

import t.Lazy;
import t.a.KProperty;
import t.z.c.Intrinsics;
import t.z.c.PropertyReference1Impl;
import t.z.c.Reflection;

/**
 * Network helper class that holds the configured HTTP clients.
 */
public final class ApiClient2 {

	/**
	 * Reflection metadata naming the two client properties by their getter signatures.
	 */
	public static final KProperty[] properties = new KProperty[]{Reflection.c(new PropertyReference1Impl(Reflection.a(ApiClient2.class), "httpClient", "getHttpClient()Lokhttp3/OkHttpClient;")), Reflection.c(new PropertyReference1Impl(Reflection.a(ApiClient2.class), "authorizedHttpClient", "getAuthorizedHttpClient()Lokhttp3/OkHttpClient;"))};
	public final Lazy authorizedHttpClient$delegate;
	public ApiErrorListener connectionErrorListener;
	public Token token;

	/**
	 * Passes the request on and returns the response, reporting error statuses to the listener;
	 * any exception is reported and yields null instead of a response.
	 */
	public static final Response intercept(ApiClient2 client, Interceptor.Chain chain) {
		try {
			Request request = ((RealInterceptorChain) chain).e_4;
			Response response = ((RealInterceptorChain) chain).a(request);
			// 401 and 404 are checked before the general failure branch, so each is reported once,
			// through its own listener method.
			if (response.q == 401) {
				ResponseBody responseBodyCopy = response.h(Long.MAX_VALUE);
				Log.e(ApiClient2.class.getSimpleName(), "Session invalid");
				client.connectionErrorListener.onSessionInvalid(responseBodyCopy.m());

			} else if (response.q == 404) {
				ResponseBody responseBodyCopy = response.h(Long.MAX_VALUE);
				Log.e(ApiClient2.class.getSimpleName(), "Unreachable server");
				client.connectionErrorListener.onServerUnreachable(responseBodyCopy.m());

			} else if (!response.d()) {
				ResponseBody responseBodyCopy = response.h(Long.MAX_VALUE);
				Log.e(ApiClient2.class.getSimpleName(), "Server error");
				client.connectionErrorListener.onServerError(responseBodyCopy.m());
			}

            return response;

		} catch (SocketTimeoutException error) {
			Log.e(ApiClient2.class.getSimpleName(), "Socket timeout");
			error.printStackTrace();
			client.connectionErrorListener.onConnectionTimeout();
			return null;

		} catch (w error) {
			Log.e(ApiClient2.class.getSimpleName(), "Malformed JSON");
			client.connectionErrorListener.onMalformedJson();
			return null;

		} catch (Exception error) {
			Log.e(ApiClient2.class.getSimpleName(), "Generic error");
			String errorMessage = error.getMessage();
			// When the message check against "Canceled" passes, null is returned without any
			// listener call; other generic errors report an empty server error message.
			if (errorMessage != null && t.e0.j.c(errorMessage, "Canceled", false, 2)) {
				return null;
			}
			client.connectionErrorListener.onServerError("");
			return null;
		}

	}

	/**
	 * The listener is checked here; token is not and is stored as passed.
	 */
	public ApiClient2(ApiErrorListener onConnectionErrorListener, Token token) {
		Intrinsics.f(onConnectionErrorListener, "onConnectionErrorListener");
		connectionErrorListener = onConnectionErrorListener;
		this.token = token;
		// The plain client's lazy holder is created but not kept
		g0.c.t.j.c.s2(new HttpClientProvider(1, this));
		// The kept client comes from HttpClientProvider mode 0, which adds the TokenInterceptor
		// pair.
		authorizedHttpClient$delegate = g0.c.t.j.c.s2(new HttpClientProvider(0, this));
	}
}
