/*
 * Error callback that puts a throwable into the login view model's errorLiveData with setValue,
 * which LiveData allows only on the main thread and which notifies observers at once.
 */
package app.auth.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SocialLoginErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public final LoginViewModel viewModel;

  public SocialLoginErrorHandler(LoginViewModel loginViewModel) {
    super(1);
    this.viewModel = loginViewModel;
  }

  @Override
  public Unit invoke(Throwable dktError) {
    Intrinsics.checkParameterIsNotNull(dktError, "dktError");
    viewModel.errorLiveData.setValue(dktError);
    return Unit.INSTANCE;
  }
}
