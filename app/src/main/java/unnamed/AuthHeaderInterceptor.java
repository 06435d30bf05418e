/*
 * Interceptor that stamps outgoing requests with headers drawn from the ApiRequestHandler held in
 * api, or for id 1 delegates the chain to ApiRequestHandler.executeRequest. Under id 0, whether
 * the handler's baseUrl is set chooses the path. If it is set, baseUrl, locale and token must all
 * be non-null, and three headers are appended. If it is not set, only the token is written to
 * x-api-key, replacing any value already there.
 */
package unnamed;

import network.client.ApiRequestHandler;
import com.belriria.network.entities.Token;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class AuthHeaderInterceptor
implements Interceptor {
    // Selects which merged lambda body runs.
    public final int id;
    /**
     * Must be an ApiRequestHandler, since both ids cast it on every call.
     */
    public final Object api;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        switch (this.id) {
            case 0: {
                ApiRequestHandler handler = (ApiRequestHandler)this.api;
                String baseUrl = handler.baseUrl;
                Intrinsics.checkExpressionValueIsNotNull((Object)chain, (String)"chain");
                Response response;
                // On this path a null baseUrl, locale or token throws NullPointerException through
                // Intrinsics.throwNpe before the request is touched.
                if (baseUrl != null) {
                    ApiRequestHandler currentHandler = (ApiRequestHandler)this.api;
                    String string = currentHandler.baseUrl;
                    if (string == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String string2 = currentHandler.locale;
                    if (string2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Token token = currentHandler.token;
                    if (token == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The cast assumes OkHttp passes its RealInterceptorChain; any other Chain
                    // implementation gets a ClassCastException here.
                    RealInterceptorChain realChain = (RealInterceptorChain)chain;
                    Request request = realChain.request();
                    if (request == null) {
                        throw null;
                    }
                    Request.Builder builder = request.newBuilder();
                    String tokenValue = token.getToken();
                    builder.addHeader("x-api-key", tokenValue);
                    // The handler's baseUrl value goes into Accept-Content-Language and its locale
                    // into Accept-Language. addHeader appends, so values already present under
                    // these names are kept alongside the new ones.
                    builder.addHeader("Accept-Content-Language", string);
                    builder.addHeader("Accept-Language", string2);
                    response = realChain.proceed(builder.build());
                    Intrinsics.checkExpressionValueIsNotNull((Object)response, (String)"chain.proceed(newRequest)");
                } else {
                    // Without a baseUrl, only the token is needed; locale is not read, so it may
                    // be null on this path.
                    Token token = handler.token;
                    if (token == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    RealInterceptorChain realChain = (RealInterceptorChain)chain;
                    Request request = realChain.request();
                    if (request == null) {
                        throw null;
                    }
                    Request.Builder builder = request.newBuilder();
                    // header() replaces any x-api-key already present, unlike the appending
                    // addHeader calls in the other branch.
                    builder.header("x-api-key", token.getToken());
                    response = realChain.proceed(builder.build());
                    Intrinsics.checkExpressionValueIsNotNull((Object)response, (String)"chain.proceed(newRequest)");
                }
                return response;
            }
            case 1: {
                ApiRequestHandler handler = (ApiRequestHandler)this.api;
                Intrinsics.checkExpressionValueIsNotNull((Object)chain, (String)"chain");
                // Id 1 leaves all header work to the handler's static executeRequest.
                return ApiRequestHandler.executeRequest(handler, chain);
            }
            // Ids outside 0 and 1 throw NullPointerException.
            default: {
                throw null;
            }
        }
    }

    public AuthHeaderInterceptor(int id, Object api) {
        this.id = id;
        this.api = api;
    }
}
