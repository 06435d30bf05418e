/*
 * Handles the user returned by the Facebook registration request, using the callbacks captured in
 * FacebookAuthCallback. It saves the first API key and chat token when present and registers the
 * push token. LoginCompletionAction then either posts $onRegister to the main looper or calls
 * $onFailure. Unlike UserLoginHandler, it does not call fetchUserProfile.
 */
package app.auth.social;

import com.belriria.network.entities.User;
import com.belriria.network.entities.UserApiKey;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserRegisterHandler<T> implements Consumer<User> {
    public final Function0 $onFailure;
    public final Function2 $onRegister;
    public final SocialAuthManager this$0;

    public UserRegisterHandler(SocialAuthManager socialAuthManager, Function2 onRegister, Function0 onFailure) {
        this.this$0 = socialAuthManager;
        this.$onRegister = onRegister;
        this.$onFailure = onFailure;
    }

    public final void accept(User user) {
        User registeredUser = user;
        List apiKeys = registeredUser.getApiKeys();
        String apiKey = null;
        // firstOrNull returns null for an empty list, so an empty key list and a null one both
        // leave apiKey null and skip saveToken.
        if (apiKeys != null) {
            UserApiKey userApiKey = (UserApiKey) CollectionsKt.firstOrNull(apiKeys);
            if (userApiKey != null) {
                apiKey = userApiKey.getKey();
            }
        }
        if (apiKey != null) {
            this.this$0.saveToken(apiKey, registeredUser.getTokenForChat(), null);
        }
        this.this$0.registerPushToken(new LoginCompletionAction(this, registeredUser));
    }
}
