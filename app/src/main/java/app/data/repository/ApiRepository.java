package app.data.repository;

import com.belriria.network.entities.Token;

import app.database.dao.TokenDao;
import app.database.entity.TokenEntity;

import network.client.ApiRequestHandler;
import network.client.ConnectionErrorListener;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import okhttp3.OkHttpClient;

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

    public OkHttpClient getClientWithToken() {
        return getClientWithToken(this.errorListener);
    }

    public OkHttpClient getClientWithToken(ConnectionErrorListener connectionErrorListener) {
        ApiRepository apiRepository = this;
        TokenDao tokenDao = apiRepository.tokenDao;
        if (tokenDao != null) {
            Single<List<TokenEntity>> tokens = tokenDao.getTokens();
            if (tokens != null) {
                // Reads the stored tokens on the io scheduler and blocks until they arrive.
                // A failed token read throws here instead of falling back to the cached token.
                List list = (List) tokens.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doOnError(StackTracePrinter.INSTANCE).blockingGet();
                // A null or empty list leaves the previous token in place, which may still be
                // null.
                if (!(list == null || list.isEmpty())) {
                    TokenEntity tokenEntity = (TokenEntity) CollectionsKt.first(list);
                    apiRepository.token = new Token(tokenEntity.token, tokenEntity.tokenForChat);
                }
            }
        }
        // Before any sign-in (login, registration, password reset) there is no key: the plain client sends an empty one.
        ApiRequestHandler handler = new ApiRequestHandler(connectionErrorListener, apiRepository.token, clientId, clientSecret);
        return (apiRepository.token == null ? handler.plainClient : handler.authClient).getValue();
    }

    // The token client under the names callers use, in their call form: the repository, the
    // error listener left at its default, the mask and the marker.
    public static OkHttpClient getAccessToken(ApiRepository repository, ConnectionErrorListener listener, int mask, Object marker) {
        return repository.getClientWithToken();
    }

    public static OkHttpClient getAuthToken(ApiRepository repository, ConnectionErrorListener listener, int mask, Object marker) {
        return repository.getClientWithToken();
    }

    public static OkHttpClient getAuthorization(ApiRepository repository, ConnectionErrorListener listener, int mask, Object marker) {
        return repository.getClientWithToken();
    }

    public OkHttpClient getAuthClient() {
        return getAuthClient(this.errorListener);
    }

    public OkHttpClient getAuthClient(ConnectionErrorListener connectionErrorListener) {
        // The auth client is built without a token or client credentials.
        return new ApiRequestHandler(connectionErrorListener, null, null, null).plainClient.getValue();
    }
}
