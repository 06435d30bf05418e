/*
 * Rx error callback for the password reset request. It first passes false to the result consumer,
 * which ends loading, then sets the error on errorLiveData on the main thread.
 */
package app.auth.resetpassword.ui;

import io.reactivex.functions.Consumer;

public final class ErrorForwardingConsumer<T> implements Consumer<Throwable> {
  public final ResetPasswordViewModel viewModel;
  public final Consumer<Boolean> consumer;

  public ErrorForwardingConsumer(ResetPasswordViewModel resetPasswordViewModel, Consumer<Boolean> consumer2) {
    this.viewModel = resetPasswordViewModel;
    this.consumer = consumer2;
  }

  @Override
  public void accept(Throwable th) throws Exception {
    Throwable th2 = th;
    this.consumer.accept(Boolean.FALSE);
    this.viewModel.errorLiveData.setValue(th2);
  }
}
