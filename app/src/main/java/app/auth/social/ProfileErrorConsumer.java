/*
 * Error handler for the user profile load in SocialAuthManager: it casts the item to Throwable and
 * prints its stack trace, and the load's callback then never runs.
 */
package app.auth.social;

public final class ProfileErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public static final ProfileErrorConsumer INSTANCE = new ProfileErrorConsumer<>();

    public ProfileErrorConsumer() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
