/*
 * Interceptor over the ApiClient2 held in api. Id 0 reads the client's token, appends its token
 * string as the x-api-key header, and proceeds. Id 1 hands the chain to ApiClient2.intercept.
 */
package unnamed;

import app.chat.network.ApiClient2;
import com.valvolor.chat.model.auth.Token;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TokenInterceptor
implements Interceptor {
    // Selects which merged lambda body runs.
    public final int id;
    /**
     * Must be an ApiClient2, since both ids cast it on every call.
     */
    public final Object api;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        switch (this.id) {
            case 0: {
                ApiClient2 client = (ApiClient2)this.api;
                Intrinsics.checkExpressionValueIsNotNull((Object)chain, (String)"chain");
                Token token = ((ApiClient2)this.api).token;
                // A null token stops the call through Intrinsics.throwNpe before any request is
                // built.
                if (token == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (client == null) {
                    throw null;
                }
                Request request = chain.request();
                if (request == null) {
                    throw null;
                }
                Request.Builder builder = request.newBuilder();
                // addHeader appends, so an x-api-key already on the request stays and this one is
                // sent alongside it.
                builder.addHeader("x-api-key", token.token);
                Response response = chain.proceed(builder.build());
                Intrinsics.checkExpressionValueIsNotNull((Object)response, (String)"chain.proceed(newRequest)");
                return response;
            }
            case 1: {
                ApiClient2 client = (ApiClient2)this.api;
                Intrinsics.checkExpressionValueIsNotNull((Object)chain, (String)"chain");
                return ApiClient2.intercept(client, chain);
            }
            // Other ids throw NullPointerException.
            default: {
                throw null;
            }
        }
    }

    public TokenInterceptor(int id, Object api) {
        this.id = id;
        this.api = api;
    }
}
