/*
 * Consumes a user response and starts a login chain. The key goes to the manager's saveToken,
 * whose continuation UserApiKeyAction registers the push token, and LoginAuthAction then fetches
 * settings or calls onError.
 */
package app.auth.social;

import com.belriria.network.entities.User;
import com.belriria.network.entities.UserApiKey;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Handles a user response. It saves the first API key and continues through UserApiKeyAction.
 */
public final class UserApiKeyHandler<T> implements Consumer<User> {
    public final Function1 $onError;
    public final Function2 $onLogin;
    public final SocialAuthManager this$0;

    public UserApiKeyHandler(SocialAuthManager socialAuthManager, Function2 onLogin, Function1 onError) {
        this.this$0 = socialAuthManager;
        this.$onLogin = onLogin;
        this.$onError = onError;
    }

    public final void accept(User user) {
        User loggedInUser = user;
        List apiKeys = loggedInUser.getApiKeys();
        String apiKey = null;
        // Only the first key counts. A null list, an empty list or a null first entry all leave
        // apiKey null.
        if (apiKeys != null) {
            UserApiKey userApiKey = (UserApiKey) CollectionsKt.firstOrNull(apiKeys);
            if (userApiKey != null) {
                apiKey = userApiKey.getKey();
            }
        }
        // With no key, onError is called so the caller still gets a result.
        if (apiKey != null) {
            // The chat token is saved along with the key, and the user is handed to
            // UserApiKeyAction for the later steps.
            this.this$0.saveToken(apiKey, loggedInUser.getTokenForChat(), new UserApiKeyAction(this, loggedInUser));
        } else {
            // On this path nothing is saved and push registration never starts.
            this.$onError.invoke(new IllegalStateException("User response has no API key"));
        }
    }
}
