/*
 * Main-thread work posted by SocialErrorHandler: it disables submit, then shows the hint only for
 * the error type whose ordinal is 0.
 */
package app.auth.login;

import com.belriria.classroom.model.event.SocialAuthErrorType;

public final class SocialErrorLoadingRunnable implements Runnable {
    public final SocialErrorHandler handler;
    public final SocialAuthErrorType errorType;

    @Override
    public final void run() {
        handler.presenter.view.setSubmitEnabled(false);
        if (errorType.ordinal() == 0) {
            // Only the hint call is guarded: an exception there is printed and swallowed, while a
            // failure in setSubmitEnabled above still propagates.
            try {
                handler.presenter.view.setHintVisible(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public SocialErrorLoadingRunnable(SocialErrorHandler handler, SocialAuthErrorType errorType) {
        this.handler = handler;
        this.errorType = errorType;
    }
}
