package app.auth.login;

/**
 * Error step of the login chain.
 */
public final class LoginErrorSubscriber<T> implements g0.c.s.b {
    public final LoginViewModel viewModel;
    public final g0.c.s.b onResultCallback;

    @Override
    public void g(Object value) {
        Throwable error = (Throwable) value;
        boolean isHttpError = error instanceof m0.j;
        // The result callback is told first, with null, and then the error is posted to
        // errorLiveData.
        onResultCallback.g(null);
        this.viewModel.errorLiveData.j(error);
    }

    public LoginErrorSubscriber(LoginViewModel viewModel, g0.c.s.b onResultCallback) {
        this.viewModel = viewModel;
        this.onResultCallback = onResultCallback;
    }
}
