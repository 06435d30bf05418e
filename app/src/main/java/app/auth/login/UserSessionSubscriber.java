/*
 * Success side effect of the email login request. If the user's API key list, its last entry and
 * that entry's key are all non-null, it saves that key with the chat token. It then fetches user
 * settings and registers the push token, passing a SaveUserHandler built from this subscriber and
 * the user. All three calls go through the view model's SocialAuthManager.
 */
package app.auth.login;

import kotlin.collections.CollectionsKt;

import app.data.repository.UserRepository;

import com.belriria.network.entities.User;
import com.belriria.network.entities.UserApiKey;

import java.util.List;

public final class UserSessionSubscriber<T> implements io.reactivex.functions.Consumer<User> {
    public final LoginViewModel viewModel;
    public final io.reactivex.functions.Consumer<User> onResultCallback;

    @Override
    public void accept(User user) {
        List<UserApiKey> apiKeys = user.getApiKeys();
        if (apiKeys != null) {
            // lastOrNull gives null for an empty list. A user with no keys therefore skips the
            // token save but still fetches settings and registers push; with keys [a, b], b's key
            // is saved.
            UserApiKey userKey = CollectionsKt.lastOrNull(apiKeys);
            if (userKey != null) {
                String apiKey = userKey.getKey();
                if (apiKey != null) {
                    this.viewModel.userRepository.saveToken(apiKey, user.getTokenForChat(), null);
                }
            }
        }
        this.viewModel.userRepository.fetchUserSettings(null);
        this.viewModel.userRepository.registerPushToken(new SaveUserHandler(this, user));
    }

    public UserSessionSubscriber(LoginViewModel viewModel, io.reactivex.functions.Consumer<User> onResultCallback) {
        this.viewModel = viewModel;
        this.onResultCallback = onResultCallback;
    }
}
