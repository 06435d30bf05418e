/*
 * Success callback for the device registration request. It ignores the returned User, clears the
 * messaging service's disposables through the handler chain, and logs a debug line under the FCM
 * tag.
 */
package app.push.messaging;

import android.util.Log;

import com.belriria.network.entities.User;

public final class TokenUpdateSuccessHandler<T> implements io.reactivex.functions.Consumer<User> {
    public final DeviceRegistrationHandler owner;

    @Override
    public final void accept(User user) {
        this.owner.owner.service.disposables.clearDisposables();
        Log.d("FCM", "Token updated successfully");
    }

    public TokenUpdateSuccessHandler(DeviceRegistrationHandler deviceRegistrationHandler) {
        this.owner = deviceRegistrationHandler;
    }
}
