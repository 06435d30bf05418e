/*
 * Error consumer for the reset request: it reports false to the shared response observer, which
 * shows an email_no_fund error, then posts the throwable to errorLiveData.
 */
package resetpassword.presenter;

public final class ResetPasswordErrorObserver<T> implements io.reactivex.functions.Consumer {
   public final ResetPasswordViewModel viewModel;
   public final io.reactivex.functions.Consumer callback;

   @Override
   public void accept(Object result) throws Exception {
      Throwable error = (Throwable) result;
      // Failure is reported to the callback first; errorLiveData receives the throwable second.
      this.callback.accept(Boolean.FALSE);
      this.viewModel.errorLiveData.setValue(error);
   }

   public ResetPasswordErrorObserver(ResetPasswordViewModel viewModel, io.reactivex.functions.Consumer callback) {
      this.viewModel = viewModel;
      this.callback = callback;
   }
}
