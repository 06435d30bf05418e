/*
 * Interceptor built around the ApiRequestHandler in api. Id 0 passes the chain to
 * ApiRequestHandler.executeRequest. Id 1 ignores the handler's state and sends the request with
 * x-api-key set to an empty string.
 */
package unnamed;

import network.client.ApiRequestHandler;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class EmptyApiKeyInterceptor
implements Interceptor {
    // Selects which merged lambda body runs.
    public final int id;
    public final Object api;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        switch (this.id) {
            case 0: {
                ApiRequestHandler handler = (ApiRequestHandler)this.api;
                Intrinsics.checkExpressionValueIsNotNull((Object)chain, (String)"chain");
                return ApiRequestHandler.executeRequest(handler, chain);
            }
            case 1: {
                ApiRequestHandler handler = (ApiRequestHandler)this.api;
                Intrinsics.checkExpressionValueIsNotNull((Object)chain, (String)"chain");
                // The handler is only null-checked here and never read. A null api throws
                // NullPointerException before the request is built.
                if (handler == null) {
                    throw null;
                }
                // Casting to RealInterceptorChain throws ClassCastException if OkHttp hands in
                // another Chain type.
                RealInterceptorChain realChain = (RealInterceptorChain)chain;
                Request request = realChain.request();
                if (request == null) {
                    throw null;
                }
                Request.Builder builder = request.newBuilder();
                // header() replaces any existing x-api-key values rather than adding a second one.
                builder.header("x-api-key", "");
                Response response = realChain.proceed(builder.build());
                Intrinsics.checkExpressionValueIsNotNull((Object)response, (String)"chain.proceed(newRequest)");
                return response;
            }
            // Any id other than 0 or 1 throws NullPointerException.
            default: {
                throw null;
            }
        }
    }

    public EmptyApiKeyInterceptor(int id, Object api) {
        this.id = id;
        this.api = api;
    }
}
