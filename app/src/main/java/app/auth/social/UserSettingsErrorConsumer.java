/*
 * Error handler for the user-settings load in SocialAuthManager: it casts the item to Throwable
 * and prints its stack trace, so setUserSettings is not called.
 */
package app.auth.social;

public final class UserSettingsErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public static final UserSettingsErrorConsumer INSTANCE = new UserSettingsErrorConsumer<>();

    public UserSettingsErrorConsumer() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
