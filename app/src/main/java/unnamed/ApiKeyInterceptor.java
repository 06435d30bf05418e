/*
 * OkHttp interceptor whose id picks one of two behaviours against the ApiClient2 held in api. Id 0
 * hands the whole chain to the static ApiClient2.intercept. Id 1 copies the outgoing request,
 * appends an x-api-key header carrying ChatConstants.partnerName, and proceeds with the copy.
 */
package unnamed;

import app.chat.constants.ChatConstants;
import app.chat.network.ApiClient2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiKeyInterceptor implements Interceptor {
    // Selects which merged lambda body runs.
    public final int id;
    /**
     * Cast to ApiClient2 on every call. Under id 1 a null value throws NullPointerException before
     * the request is read.
     */
    public final Object api;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        switch (this.id) {
            case 0: {
                ApiClient2 client = (ApiClient2)this.api;
                Intrinsics.checkExpressionValueIsNotNull((Object)chain, (String)"chain");
                return ApiClient2.intercept(client, chain);
            }
            case 1: {
                ApiClient2 client = (ApiClient2)this.api;
                Intrinsics.checkExpressionValueIsNotNull((Object)chain, (String)"chain");
                if (client == null) {
                    throw null;
                }
                Request request = chain.request();
                if (request == null) {
                    throw null;
                }
                Request.Builder builder = request.newBuilder();
                ChatConstants chatConstants = ChatConstants.instance;
                // addHeader appends rather than replaces, so a request that already carries
                // x-api-key goes out with both values.
                builder.addHeader("x-api-key", ChatConstants.partnerName);
                Response response = chain.proceed(builder.build());
                Intrinsics.checkExpressionValueIsNotNull((Object)response, (String)"chain.proceed(newRequest)");
                return response;
            }
            // Any id other than 0 or 1 throws NullPointerException.
            default: {
                throw null;
            }
        }
    }

    public ApiKeyInterceptor(int id, Object api) {
        this.id = id;
        this.api = api;
    }
}
