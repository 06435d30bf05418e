package app.auth.social;

import com.belriria.network.entities.User;

/**
 * The action this consumer builds clears the token store reached through this presenter.
 */
public final class UserFetchConsumer<T> implements io.reactivex.functions.Consumer<User> {
    public final FcmTokenSubscriber presenter;

    public UserFetchConsumer(FcmTokenSubscriber fcmTokenSubscriber) {
        this.presenter = fcmTokenSubscriber;
    }

    @Override
    public final void accept(User user) {
        // Hands UserLoadedAction to the helper once the user has been received
        kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new UserLoadedAction(this));
    }
}
