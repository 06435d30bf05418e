/*
 * Handles the user returned by the Google login request. It saves the first API key together with
 * the chat token when a key exists, calls fetchUserProfile(null), and then registers the push
 * token. LoginResultAction turns that outcome into the manager's success or completion callback.
 */
package app.auth.social;

import com.belriria.network.entities.User;
import com.belriria.network.entities.UserApiKey;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class UserKeyLoginHandler<T> implements Consumer<User> {
    public final SocialAuthManager this$0;

    public UserKeyLoginHandler(SocialAuthManager socialAuthManager) {
        this.this$0 = socialAuthManager;
    }

    public final void accept(User user) {
        List apiKeys = user.getApiKeys();
        String apiKey = null;
        // A null or empty key list, or a null first key, leaves apiKey null and skips saveToken;
        // the profile fetch and push registration still run.
        if (apiKeys != null) {
            UserApiKey userApiKey = (UserApiKey) CollectionsKt.firstOrNull(apiKeys);
            if (userApiKey != null) {
                apiKey = userApiKey.getKey();
            }
        }
        if (apiKey != null) {
            this.this$0.saveToken(apiKey, user.getTokenForChat(), null);
        }
        this.this$0.fetchUserProfile(null);
        this.this$0.registerPushToken(new LoginResultAction(this, user));
    }
}
