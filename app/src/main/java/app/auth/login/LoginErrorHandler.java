/*
 * Error callback that hands a throwable to the login view model's errorLiveData through postValue,
 * which LiveData accepts from any thread and delivers on the main thread.
 */
package app.auth.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public final LoginViewModel viewModel;

  public LoginErrorHandler(LoginViewModel loginViewModel) {
    super(1);
    this.viewModel = loginViewModel;
  }

  @Override
  public Unit invoke(Throwable dktError) {
    Intrinsics.checkParameterIsNotNull(dktError, "dktError");
    viewModel.errorLiveData.postValue(dktError);
    return Unit.INSTANCE;
  }
}
