package app.push.messaging;

import com.belriria.classroom.push.MessagingService;

/**
 * Error path for the token handler. It uses the service's disposables call, then prints the stack
 * trace.
 */
public final class PushRegistrationErrorHandler<T> implements g0.c.s.b<Throwable> {
    public final MessagingService.NewTokenHandler owner;

    @Override
    public final void g(Throwable th) {
        this.owner.service.disposables.b();
        th.printStackTrace();
    }

    public PushRegistrationErrorHandler(MessagingService.NewTokenHandler newTokenHandler) {
        this.owner = newTokenHandler;
    }
}
