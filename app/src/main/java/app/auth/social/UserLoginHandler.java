/*
 * Handles the user returned by the Facebook login request, using the callbacks captured in
 * FacebookAuthCallback. It saves the first API key and chat token when present, calls
 * fetchUserProfile(null), and registers the push token. LoginSuccessAction then calls $onLogin or
 * $onFailure.
 */
package app.auth.social;

import com.belriria.network.entities.User;
import com.belriria.network.entities.UserApiKey;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import io.reactivex.functions.Consumer;

public final class UserLoginHandler<T> implements Consumer<User> {
    public final Function2 $onLogin;
    public final Function0 $onFailure;
    public final SocialAuthManager this$0;

    public UserLoginHandler(SocialAuthManager socialAuthManager, Function2 onLogin, Function0 onFailure) {
        this.this$0 = socialAuthManager;
        this.$onLogin = onLogin;
        this.$onFailure = onFailure;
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
        // saveToken runs before the profile fetch and push registration; when apiKey is null it is
        // skipped and those two still run.
        if (apiKey != null) {
            this.this$0.saveToken(apiKey, user.getTokenForChat(), null);
        }
        this.this$0.fetchUserProfile(null);
        this.this$0.registerPushToken(new LoginSuccessAction(this, user));
    }
}
