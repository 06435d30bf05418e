package resetpassword.presenter;

/**
 * Reports FALSE to the callback first, then posts the error to the view model's errorLiveData.
 */
public final class ResetPasswordErrorObserver<T> implements g0.c.s.b {
   public final ResetPasswordViewModel viewModel;
   public final g0.c.s.b callback;

   @Override
   public void g(Object result) {
      Throwable error = (Throwable) result;
      this.callback.g(Boolean.FALSE);
      this.viewModel.errorLiveData.j(error);
   }

   public ResetPasswordErrorObserver(ResetPasswordViewModel viewModel, g0.c.s.b callback) {
      this.viewModel = viewModel;
      this.callback = callback;
   }
}
