/*
 * Handles the user returned by the Google registration request. It saves the first API key and
 * chat token when present, then registers the push token with RegisterResultAction as the
 * completion. Unlike the login handlers, it does not call fetchUserProfile.
 */
package app.auth.social;

import com.belriria.network.entities.User;
import com.belriria.network.entities.UserApiKey;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class UserKeyRegisterHandler<T> implements Consumer<User> {
    public final SocialAuthManager this$0;

    public UserKeyRegisterHandler(SocialAuthManager socialAuthManager) {
        this.this$0 = socialAuthManager;
    }

    public final void accept(User user) {
        List apiKeys = user.getApiKeys();
        String apiKey = null;
        if (apiKeys != null) {
            UserApiKey userApiKey = (UserApiKey) CollectionsKt.firstOrNull(apiKeys);
            if (userApiKey != null) {
                apiKey = userApiKey.getKey();
            }
        }
        // Without a key, saveToken is skipped but push registration still runs.
        if (apiKey != null) {
            this.this$0.saveToken(apiKey, user.getTokenForChat(), null);
        }
        this.this$0.registerPushToken(new RegisterResultAction(this, user));
    }
}
