/*
 * Success consumer for the reset request: it ignores the response and passes true to the wrapped
 * callback, which shows the confirmation dialog.
 */
package resetpassword.presenter;

public final class ResetPasswordSuccessObserver<T> implements io.reactivex.functions.Consumer {
  public final io.reactivex.functions.Consumer callback;

  public ResetPasswordSuccessObserver(io.reactivex.functions.Consumer callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object response) throws Exception {
    this.callback.accept(Boolean.TRUE);
  }
}
