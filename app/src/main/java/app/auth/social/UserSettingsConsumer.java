/*
 * RxJava consumer passing each received UserSettings to the repository in a SocialAuthManager's
 * userController field, read afresh on each call.
 */
package app.auth.social;

import app.data.repository.UserRepository;
import com.belriria.network.entities.UserSettings;
import kotlin.jvm.internal.Intrinsics;

public final class UserSettingsConsumer<T> implements io.reactivex.functions.Consumer {
    public final SocialAuthManager presenter;

    public UserSettingsConsumer(SocialAuthManager socialAuthManager) {
        this.presenter = socialAuthManager;
    }

    @Override
    public final void accept(Object o) {
        // The cast fails if the stream emits anything other than UserSettings.
        UserSettings userSettings = (UserSettings) o;
        UserRepository userRepository;
        userRepository = this.presenter.userController;
        // Throws NullPointerException on null settings before they reach the repository.
        Intrinsics.checkNotNullExpressionValue(userSettings, "it");
        userRepository.setUserSettings(userSettings);
    }
}
