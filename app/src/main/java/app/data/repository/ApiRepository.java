package app.data.repository;

import com.belriria.network.entities.Token;

import app.database.dao.TokenDao;
import app.database.entity.TokenEntity;

import network.client.ApiRequestHandler;
import network.client.ConnectionErrorListener;

import java.util.List;

public class ApiRepository {
    /**
     * clientId and clientSecret are static and shared by every repository; they stay null until
     * assigned.
     */
    public static String clientId;
    public static String clientSecret;
    public final ConnectionErrorListener errorListener = new DefaultErrorListener();
    /**
     * The token is cached per instance and kept when storage returns no rows.
     */
    public Token token;
    public TokenDao tokenDao;

    public ApiRepository(TokenDao tokenDao) {
        this.tokenDao = tokenDao;
    }

    /**
     * Bit 1 of mask selects the default errorListener; marker is never read.
     */
    public static j0.c0_2 getClientWithToken$default(ApiRepository apiRepository, ConnectionErrorListener connectionErrorListener, int mask, Object marker) {
        if ((mask & 1) != 0) {
            connectionErrorListener = apiRepository.errorListener;
        }
        TokenDao tokenDao = apiRepository.tokenDao;
        if (tokenDao != null) {
            g0.c.k<List<TokenEntity>> tokens = tokenDao.getTokens();
            if (tokens != null) {
                // Reads the stored tokens on the io scheduler and blocks until they arrive.
                g0.c.k loggedTokens = tokens.j(g0.c.v.a.b_4).f(g0.c.v.a.b_4).c(StackTracePrinter.INSTANCE);
                g0.c.t.d.c observer = new g0.c.t.d.c();
                loggedTokens.a(observer);
                // A count of zero means the read has already finished, so no wait is needed.
                if (observer.getCount() != 0L) {
                    try {
                        observer.await();
                    } catch (InterruptedException e) {
                        // On interrupt it marks the observer disposed, cancels the subscription
                        // and rethrows the wrapped exception.
                        observer.r = true;
                        g0.c.q.b disposable = observer.q;
                        if (disposable != null) {
                            disposable.f();
                        }
                        throw g0.c.t.j.d.c(e);
                    }
                }
                // A failed token read throws here instead of falling back to the cached token.
                Throwable error = observer.p;
                if (error != null) {
                    throw g0.c.t.j.d.c(error);
                }
                List list = (List) observer.o;
                // A null or empty list leaves the previous token in place, which may still be
                // null.
                if (!(list == null || list.isEmpty())) {
                    TokenEntity tokenEntity = (TokenEntity) t.v.j.o(list);
                    apiRepository.token = new Token(tokenEntity.token, tokenEntity.tokenForChat);
                }
            }
        }
        return (j0.c0_2) new ApiRequestHandler(connectionErrorListener, apiRepository.token, clientId, clientSecret).plainClient.getValue();
    }

    public static j0.c0_2 getAuthClient$default(ApiRepository apiRepository, ConnectionErrorListener connectionErrorListener, int mask, Object marker) {
        if ((mask & 1) != 0) {
            connectionErrorListener = apiRepository.errorListener;
        }
        // The auth client is built without a token or client credentials.
        return (j0.c0_2) new ApiRequestHandler(connectionErrorListener, null, null, null).authClient.getValue();
    }
}
