package app.auth.social;

import com.belriria.network.entities.User;

/**
 * The action this consumer builds clears the token store reached through this presenter.
 */
public final class UserFetchConsumer<T> implements g0.c.s.b {
    public final FcmTokenSubscriber presenter;

    public UserFetchConsumer(FcmTokenSubscriber fcmTokenSubscriber) {
        this.presenter = fcmTokenSubscriber;
    }

    @Override
    public final void g(Object o) {
        User user = (User) o;
        // Hands UserLoadedAction to the helper once the user has been received
        g0.c.t.j.c.I3(false, false, null, null, 0, new UserLoadedAction(this), 31);
    }
}
