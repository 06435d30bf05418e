/*
 * Success consumer for the email-registration request. It takes the last API key of the returned
 * User and saves it with the chat token. It then activates the user, passing a
 * LoginOnSuccessAction that forwards the User to the wrapped callback.
 */
package app.auth.createaccount;

import app.data.repository.UserRepository;

import com.belriria.network.entities.User;
import com.belriria.network.entities.UserApiKey;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class LoginSuccessHandler<T> implements Consumer {
    public final CreateAccountViewModel viewModel;
    public final Consumer callback;

    @Override
    public void accept(Object result) {
        User user = (User) result;
        List<UserApiKey> apiKeys = user.getApiKeys();
        // If the key list is null or empty, or the last key has no value, nothing is saved,
        // nothing is activated and the callback is never reached.
        if (apiKeys != null) {
            UserApiKey apiKey = kotlin.collections.CollectionsKt.lastOrNull(apiKeys);
            if (apiKey != null) {
                String key = apiKey.getKey();
                if (key != null) {
                    viewModel.userRepository.saveToken(key, user.getTokenForChat(), null);
                    viewModel.userRepository.activateUser(new LoginOnSuccessAction(this, user));
                }
            }
        }
    }

    public LoginSuccessHandler(CreateAccountViewModel viewModel, Consumer callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }
}
