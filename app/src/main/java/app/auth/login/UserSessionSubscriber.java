package app.auth.login;

import app.data.repository.UserRepository;

import com.belriria.network.entities.User;
import com.belriria.network.entities.UserApiKey;

import java.util.List;

/**
 * Success step of the login chain. It stores the user's API key and chat token, resets the social
 * login state, then registers the push token.
 */
public final class UserSessionSubscriber<T> implements io.reactivex.functions.Consumer {
    public final LoginViewModel viewModel;
    public final io.reactivex.functions.Consumer onResultCallback;

    @Override
    public void accept(Object value) {
        User user = (User) value;
        List<UserApiKey> apiKeys = user.getApiKeys();
        // A missing key list, selected key or key string skips storing the key. The state reset
        // and push registration still run.
        if (apiKeys != null) {
            UserApiKey userKey = t.v.j.x(apiKeys);
            if (userKey != null) {
                String apiKey = userKey.getKey();
                if (apiKey != null) {
                    UserRepository.setUserApiKeyDefault(this.viewModel.userRepository, apiKey, user.getTokenForChat(),
                            null, 4);
                }
            }
        }
        UserRepository.setSocialLoginStateDefault(this.viewModel.userRepository, null, 1);
        this.viewModel.userRepository.registerPushToken(new SaveUserHandler(this, user));
    }

    public UserSessionSubscriber(LoginViewModel viewModel, io.reactivex.functions.Consumer onResultCallback) {
        this.viewModel = viewModel;
        this.onResultCallback = onResultCallback;
    }
}
