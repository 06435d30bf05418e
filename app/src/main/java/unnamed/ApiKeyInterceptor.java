package unnamed;

import app.chat.constants.ChatConstants;
import app.chat.core.network.client.ChatApiClient;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Case 1 sets x-api-key from ChatConstants.partnerName on every request; case 0 hands the chain to
 * ChatApiClient.intercept.
 */
public final class ApiKeyInterceptor implements Interceptor {
    // Selects which merged lambda body runs.
    public final int id;
    public final Object api;

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        switch (this.id) {
            case 0: {
                ChatApiClient client = (ChatApiClient)this.api;
                Intrinsics.checkExpressionValueIsNotNull((Object)chain, (String)"chain");
                return ChatApiClient.intercept(client, chain);
            }
            case 1: {
                ChatApiClient client = (ChatApiClient)this.api;
                Intrinsics.checkExpressionValueIsNotNull((Object)chain, (String)"chain");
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
                ChatConstants chatConstants = ChatConstants.instance;
                // partnerName is read on each request, so a changed value applies from the next
                // call.
                builder.c("x-api-key", ChatConstants.partnerName);
                // Only the rebuilt request goes down the chain; the incoming request object is
                // left as it was.
                Response response = realChain.proceed(builder.a(), realChain.b, realChain.c);
                Intrinsics.checkExpressionValueIsNotNull((Object)response, (String)"chain.proceed(newRequest)");
                return response;
            }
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
