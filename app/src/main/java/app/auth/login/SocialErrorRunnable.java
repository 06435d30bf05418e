/*
 * Main-thread work posted by SocialErrorCallback: it disables input and, only for the error type
 * with ordinal 0, shows the hint. Unlike SocialErrorLoadingRunnable, an exception from
 * setHintVisible is not caught here.
 */
package app.auth.login;

import com.belriria.classroom.model.event.SocialAuthErrorType;

public final class SocialErrorRunnable implements Runnable {
    public final SocialErrorCallback handler;
    public final SocialAuthErrorType errorType;

    @Override
    public final void run() {
        handler.presenter.view.setInputEnabled(false);
        if (errorType.ordinal() == 0) {
            handler.presenter.view.setHintVisible(true);
        }
    }

    public SocialErrorRunnable(SocialErrorCallback handler, SocialAuthErrorType errorType) {
        this.handler = handler;
        this.errorType = errorType;
    }
}
