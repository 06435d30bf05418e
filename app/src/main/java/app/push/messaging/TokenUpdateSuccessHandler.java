package app.push.messaging;

import android.util.Log;

import com.belriria.network.entities.User;

/**
 * Runs after device registration succeeds. It uses the same disposables call as the error path,
 * then logs.
 */
public final class TokenUpdateSuccessHandler<T> implements g0.c.s.b<User> {
    public final DeviceRegistrationHandler owner;

    @Override
    public final void g(User user) {
        this.owner.owner.service.disposables.b();
        Log.d("FCM", "Token updated successfully");
    }

    public TokenUpdateSuccessHandler(DeviceRegistrationHandler deviceRegistrationHandler) {
        this.owner = deviceRegistrationHandler;
    }
}
