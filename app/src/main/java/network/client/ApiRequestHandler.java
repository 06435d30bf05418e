/*
 * Builds each OkHttp client only when it is first read, adding two interceptor instances that each
 * get a reference to this handler. The interceptors therefore receive the handler itself rather
 * than copies of its listener, token, base URL and locale. The static executeRequest passes a
 * request on through an interceptor chain. It maps 401, 404, 504 and other unsuccessful statuses
 * to listener callbacks and still returns the response. Exceptions become a callback and a null
 * result instead.
 */
package network.client;

import android.util.Log;

import com.belriria.network.entities.Token;

import com.squareup.moshi.JsonDataException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.logging.HttpLoggingInterceptor;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.AuthHeaderInterceptor;
import unnamed.EmptyApiKeyInterceptor;

/**
 * Holds two HTTP clients that differ only in their interceptor class, plus the listener, token,
 * base URL and locale.
 */
public final class ApiRequestHandler {

    /**
     * Kotlin's lazy is synchronized by default, so the first read builds the client once even
     * across threads, and every later read reuses that instance.
     */
    public final Lazy<OkHttpClient> authClient;
    /**
     * Neither client exists until something reads it, so building a handler does no network setup.
     */
    public final Lazy<OkHttpClient> plainClient;
    /**
     * This field is public and not final, and executeRequest reads handler.errorListener at each
     * failure. Replacing it changes which listener gets later callbacks.
     */
    public ConnectionErrorListener errorListener;
    /**
     * token, baseUrl and locale are stored without checks and may be null. Only the listener is
     * null-checked.
     */
    public Token token;
    public String baseUrl;
    public String locale;

    public ApiRequestHandler(final ConnectionErrorListener onConnectionErrorListener,
                             final Token token,
                             final String baseUrl,
                             final String locale) {
        // Construction fails at once on a null listener, before any client can be built.
        Intrinsics.checkNotNullParameter(onConnectionErrorListener, "onConnectionErrorListener");
        this.errorListener = onConnectionErrorListener;
        this.token = token;
        this.baseUrl = baseUrl;
        this.locale = locale;

        // Both clients are built with identical timeouts and setup steps; keep the two builders in
        // step when changing either.
        this.authClient = LazyKt.lazy(new Function0<OkHttpClient>() {
            @Override
            public final OkHttpClient invoke() {
                final HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // The connect timeout is 10 seconds. The read and write timeouts are 30 seconds
                // each and apply to individual reads and writes, not to the whole call.
                builder.connectTimeout(10L, TimeUnit.SECONDS);
                builder.readTimeout(30L, TimeUnit.SECONDS);
                builder.writeTimeout(30L, TimeUnit.SECONDS);
                // Two instances are added, indexed 0 and 1, each bound to this handler.
                builder.addInterceptor(new AuthHeaderInterceptor(0, ApiRequestHandler.this));
                // OkHttp runs application interceptors in the order they are added. Index 0 sees
                // the outgoing request before index 1, and index 1 sees the response first.
                builder.addInterceptor(new AuthHeaderInterceptor(1, ApiRequestHandler.this));
                Intrinsics.checkNotNullExpressionValue(builder, "client");
                final HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
                logger.setLevel(level);
                // loggingEnabled is a compile-time false, so the BODY-level logger is built but
                // not added.
                if (AppConfig.loggingEnabled) {
                    builder.addInterceptor(logger);
                }
                final OkHttpClient client = builder.build();
                Intrinsics.checkNotNullExpressionValue(client, "client.build()");
                return client;
            }
        });

        this.plainClient = LazyKt.lazy(new Function0<OkHttpClient>() {
            @Override
            public final OkHttpClient invoke() {
                final HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(10L, TimeUnit.SECONDS);
                builder.readTimeout(30L, TimeUnit.SECONDS);
                builder.writeTimeout(30L, TimeUnit.SECONDS);
                // This mirrors authClient with the other interceptor class, and each instance
                // again receives this handler.
                builder.addInterceptor(new EmptyApiKeyInterceptor(0, ApiRequestHandler.this));
                builder.addInterceptor(new EmptyApiKeyInterceptor(1, ApiRequestHandler.this));
                Intrinsics.checkNotNullExpressionValue(builder, "client");
                final HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
                logger.setLevel(level);
                if (AppConfig.loggingEnabled) {
                    builder.addInterceptor(logger);
                }
                final OkHttpClient client = builder.build();
                Intrinsics.checkNotNullExpressionValue(client, "client.build()");
                return client;
            }
        });
    }

    // Proceeds with the chain and reports connection problems to the listener; returns null on failure.
    public static Response executeRequest(final ApiRequestHandler handler, final Interceptor.Chain chain) {
        try {
            final RealInterceptorChain realChain = (RealInterceptorChain) chain;
            // proceed sends the request onward and blocks until a response arrives or an exception
            // is thrown. Any thrown exception falls to the catch blocks below.
            final Response response = realChain.proceed(realChain.request());
            // 401, 404 and 504 each have their own listener callback; any other unsuccessful
            // response goes to onServerError.
            if (response.code() == 401) {
                // peekBody copies the body into a separate buffer without consuming it, so the
                // returned response can still be read after the listener gets the text. The
                // Long.MAX_VALUE cap means the whole body is copied.
                final ResponseBody responseBodyCopy = response.peekBody(Long.MAX_VALUE);
                Log.e(ApiRequestHandler.class.getSimpleName(), "Session invalid");
                final String body = responseBodyCopy.string();
                Intrinsics.checkNotNullExpressionValue(body, "responseBodyCopy.string()");
                handler.errorListener.onSessionExpired(body);
            } else if (response.code() == 404) {
                final ResponseBody responseBodyCopy = response.peekBody(Long.MAX_VALUE);
                Log.e(ApiRequestHandler.class.getSimpleName(), "Unreachable server");
                handler.errorListener.onServerUnreachable(responseBodyCopy.string());
            } else if (response.code() == 504) {
                // gateway timed out
                response.peekBody(Long.MAX_VALUE);
                Log.e(ApiRequestHandler.class.getSimpleName(), "Gateway Time-Out");
                // onTimeout takes no argument, so the text of a 504 body is not passed on.
                handler.errorListener.onTimeout();
            } else {
                Intrinsics.checkNotNullExpressionValue(response, "response");
                // isSuccessful is true for codes 200 to 299. For example, a 403 or a 500 gets
                // onServerError with the body text, while a 204 passes with no callback.
                if (!response.isSuccessful()) {
                    final ResponseBody responseBodyCopy = response.peekBody(Long.MAX_VALUE);
                    Log.e(ApiRequestHandler.class.getSimpleName(), "Server error");
                    handler.errorListener.onServerError(responseBodyCopy.string());
                }
            }
            // Error responses are returned after their callback, so the caller still sees the
            // status code. Only the exception paths return null.
            return response;
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is not a SocketException, so it lands here rather than in the
            // socket handler below. It triggers the same onTimeout callback that a 504 does.
            Log.e(ApiRequestHandler.class.getSimpleName(), "Socket timeout");
            e.printStackTrace();
            handler.errorListener.onTimeout();
            // A null result means no response exists, and whoever calls this helper has to check
            // for it.
            return null;
        } catch (JsonDataException e) {
            // JsonDataException is Moshi's error for JSON that does not match the expected shape,
            // and it maps to onMalformedResponse.
            Log.e(ApiRequestHandler.class.getSimpleName(), "Malformed JSON");
            handler.errorListener.onMalformedResponse();
            return null;
        } catch (SocketException e) {
            Log.e(ApiRequestHandler.class.getSimpleName(), "Socket error");
            // A cancelled call's closed socket stays silent, as a "Canceled" message does below.
            if (!chain.call().isCanceled()) {
                handler.errorListener.onGenericError();
            }
            return null;
        } catch (Exception e) {
            Log.e(ApiRequestHandler.class.getSimpleName(), "Generic error");
            // getMessage can be null, and such exceptions skip the text check and go to
            // onGenericError.
            final String message = e.getMessage();
            // A message containing "Canceled" returns null without notifying the listener, though
            // the log line above still runs.
            if (message != null && StringsKt.contains(message, "Canceled", false)) {
                // The match is case-sensitive because ignoreCase is false, so a message with a
                // lower-case "canceled" still notifies the listener.
                return null;
            }
            handler.errorListener.onGenericError();
            return null;
        }
    }
}
