/*
 * Error callback for the device registration request. It clears the messaging service's
 * disposables through the handler chain and prints the stack trace.
 */
package app.push.messaging;

public final class TokenUpdateErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final DeviceRegistrationHandler owner;

    @Override
    public final void accept(Throwable th) {
        this.owner.owner.service.disposables.clearDisposables();
        th.printStackTrace();
    }

    public TokenUpdateErrorHandler(DeviceRegistrationHandler deviceRegistrationHandler) {
        this.owner = deviceRegistrationHandler;
    }
}
