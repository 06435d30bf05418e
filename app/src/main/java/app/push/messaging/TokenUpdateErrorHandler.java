package app.push.messaging;

/**
 * Runs when device registration fails. It uses the same disposables call as the success path.
 */
public final class TokenUpdateErrorHandler<T> implements g0.c.s.b<Throwable> {
    public final DeviceRegistrationHandler owner;

    @Override
    public final void g(Throwable th) {
        this.owner.owner.service.disposables.b();
        th.printStackTrace();
    }

    public TokenUpdateErrorHandler(DeviceRegistrationHandler deviceRegistrationHandler) {
        this.owner = deviceRegistrationHandler;
    }
}
