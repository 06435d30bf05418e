package network.client;

import android.util.Log;

import com.belriria.network.entities.Token;

import e.l.a.w;

import j0.Interceptor;
import j0.OkHttpClient;
import j0.Response;
import j0.ResponseBody;
import j0.p0.h.RealInterceptorChain;
import j0.q0.HttpLoggingInterceptor;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import t.e0.j;
import t.g;
import t.z.b.Function0;
import t.z.c.Intrinsics;

import unnamed.AuthClientInterceptor;
import unnamed.PlainClientInterceptor;

/**
 * Holds two HTTP clients that differ only in their interceptor class, plus the listener, token,
 * base URL and locale.
 */
public final class ApiRequestHandler {

    public final g authClient;
    public final g plainClient;
    public ConnectionErrorListener errorListener;
    public Token token;
    public String baseUrl;
    public String locale;

    public ApiRequestHandler(final ConnectionErrorListener onConnectionErrorListener,
                             final Token token,
                             final String baseUrl,
                             final String locale) {
        Intrinsics.f(onConnectionErrorListener, "onConnectionErrorListener");
        this.errorListener = onConnectionErrorListener;
        this.token = token;
        this.baseUrl = baseUrl;
        this.locale = locale;

        // Both clients are built with identical timeouts and setup steps; keep the two builders in
        // step when changing either.
        this.authClient = g0.c.t.j.c.s2(new Function0<OkHttpClient>() {
            @Override
            public final OkHttpClient invoke() {
                final HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.a(10L, TimeUnit.SECONDS);
                builder.b(30L, TimeUnit.SECONDS);
                builder.c(30L, TimeUnit.SECONDS);
                // Two instances are added, indexed 0 and 1, each bound to this handler.
                builder.e.add(new AuthClientInterceptor(0, ApiRequestHandler.this));
                builder.e.add(new AuthClientInterceptor(1, ApiRequestHandler.this));
                Intrinsics.b(builder, "client");
                final HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
                logger.c = level;
                // loggingEnabled is a compile-time false, so the BODY-level logger is built but
                // not added.
                if (AppConfig.loggingEnabled) {
                    builder.e.add(logger);
                }
                final OkHttpClient client = new OkHttpClient(builder);
                Intrinsics.b(client, "client.build()");
                return client;
            }
        });

        this.plainClient = g0.c.t.j.c.s2(new Function0<OkHttpClient>() {
            @Override
            public final OkHttpClient invoke() {
                final HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.a(10L, TimeUnit.SECONDS);
                builder.b(30L, TimeUnit.SECONDS);
                builder.c(30L, TimeUnit.SECONDS);
                builder.e.add(new PlainClientInterceptor(0, ApiRequestHandler.this));
                builder.e.add(new PlainClientInterceptor(1, ApiRequestHandler.this));
                Intrinsics.b(builder, "client");
                final HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
                logger.c = level;
                if (AppConfig.loggingEnabled) {
                    builder.e.add(logger);
                }
                final OkHttpClient client = new OkHttpClient(builder);
                Intrinsics.b(client, "client.build()");
                return client;
            }
        });
    }

    // Proceeds with the chain and reports connection problems to the listener; returns null on failure.
    public static Response executeRequest(final ApiRequestHandler handler, final Interceptor.Chain chain) {
        try {
            final RealInterceptorChain realChain = (RealInterceptorChain) chain;
            final Response response = realChain.a(realChain.e);
            // 401, 404 and 504 each have their own listener callback; any other unsuccessful
            // response goes to onServerError.
            if (response.q == 401) {
                final ResponseBody responseBodyCopy = response.h(Long.MAX_VALUE);
                Log.e(ApiRequestHandler.class.getSimpleName(), "Session invalid");
                final String body = responseBodyCopy.m();
                Intrinsics.b(body, "responseBodyCopy.string()");
                handler.errorListener.onSessionExpired(body);
            } else if (response.q == 404) {
                final ResponseBody responseBodyCopy = response.h(Long.MAX_VALUE);
                Log.e(ApiRequestHandler.class.getSimpleName(), "Unreachable server");
                handler.errorListener.onServerUnreachable(responseBodyCopy.m());
            } else if (response.q == 504) {
                // gateway timed out
                response.h(Long.MAX_VALUE);
                Log.e(ApiRequestHandler.class.getSimpleName(), "Gateway Time-Out");
                handler.errorListener.onTimeout();
            } else {
                Intrinsics.b(response, "response");
                if (!response.d()) {
                    final ResponseBody responseBodyCopy = response.h(Long.MAX_VALUE);
                    Log.e(ApiRequestHandler.class.getSimpleName(), "Server error");
                    handler.errorListener.onServerError(responseBodyCopy.m());
                }
            }
            return response;
        } catch (SocketTimeoutException e) {
            Log.e(ApiRequestHandler.class.getSimpleName(), "Socket timeout");
            e.printStackTrace();
            handler.errorListener.onTimeout();
            return null;
        } catch (w e) {
            Log.e(ApiRequestHandler.class.getSimpleName(), "Malformed JSON");
            handler.errorListener.onMalformedResponse();
            return null;
        } catch (SocketException ignore) {
            return null;
        } catch (Exception e) {
            Log.e(ApiRequestHandler.class.getSimpleName(), "Generic error");
            final String message = e.getMessage();
            // A message containing "Canceled" returns null without notifying the listener, though
            // the log line above still runs.
            if (message != null && j.c(message, "Canceled", false, 2)) {
                return null;
            }
            handler.errorListener.onGenericError();
            return null;
        }
    }
}
