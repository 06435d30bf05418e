/*
 * Error side effect of the email login request. It first passes null to the shared result
 * callback, then publishes the Throwable on the view model's errorLiveData. LiveData.setValue must
 * run on the main thread, which observeOn in LoginClickListener provides.
 */
package app.auth.login;

public final class LoginErrorSubscriber<T> implements io.reactivex.functions.Consumer {
    public final LoginViewModel viewModel;
    public final io.reactivex.functions.Consumer onResultCallback;

    @Override
    public void accept(Object value) throws Exception {
        Throwable error = (Throwable) value;
        boolean isHttpError = error instanceof retrofit2.HttpException;
        onResultCallback.accept(null);
        this.viewModel.errorLiveData.setValue(error);
    }

    public LoginErrorSubscriber(LoginViewModel viewModel, io.reactivex.functions.Consumer onResultCallback) {
        this.viewModel = viewModel;
        this.onResultCallback = onResultCallback;
    }
}
