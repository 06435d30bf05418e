/*
 * Error callback for push registration. It clears the messaging service's disposables, then prints
 * the stack trace, and does not retry.
 */
package app.push.messaging;

import com.belriria.classroom.push.MessagingService;

public final class PushRegistrationErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final MessagingService.NewTokenHandler owner;

    @Override
    public final void accept(Throwable th) {
        this.owner.service.disposables.clearDisposables();
        th.printStackTrace();
    }

    public PushRegistrationErrorHandler(MessagingService.NewTokenHandler newTokenHandler) {
        this.owner = newTokenHandler;
    }
}
