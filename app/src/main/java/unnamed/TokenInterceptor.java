package unnamed;

import app.chat.core.network.client.ChatApiClient;
import com.valvolor.chat.model.auth.Token;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Case 0 sends the client's current token as x-api-key; case 1 hands the chain to
 * ChatApiClient.intercept.
 */
public final class TokenInterceptor
implements Interceptor {
    // Selects which merged lambda body runs.
    public final int id;
    public final Object api;

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        switch (this.id) {
            case 0: {
                ChatApiClient client = (ChatApiClient)this.api;
                Intrinsics.checkExpressionValueIsNotNull((Object)chain, (String)"chain");
                // The token is read on each request, so a replaced token takes effect on the next
                // call. A null token throws NullPointerException.
                Token token = ((ChatApiClient)this.api).token;
                if (token == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (client == null) {
                    throw null;
                }
                // The chain must be a RealInterceptorChain, or this cast throws
                // ClassCastException.
                RealInterceptorChain realChain = (RealInterceptorChain)chain;
                Request request = realChain.e_4;
                if (request == null) {
                    throw null;
                }
                Request.Builder builder = new Request.Builder(request);
                builder.c("x-api-key", token.token);
                Response response = realChain.proceed(builder.a(), realChain.b, realChain.c);
                Intrinsics.checkExpressionValueIsNotNull((Object)response, (String)"chain.proceed(newRequest)");
                return response;
            }
            case 1: {
                ChatApiClient client = (ChatApiClient)this.api;
                Intrinsics.checkExpressionValueIsNotNull((Object)chain, (String)"chain");
                return ChatApiClient.intercept(client, chain);
            }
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
