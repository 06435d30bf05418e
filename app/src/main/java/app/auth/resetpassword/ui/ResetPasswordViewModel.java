/*
 * View model for the new-password screen. It holds the user repository that
 * ResetPasswordClickListener uses to build the reset request, and it starts with an initial
 * NewPasswordViewState.
 */
package app.auth.resetpassword.ui;

import app.data.repository.UserRepository;
import app.viewstate.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordViewModel extends BaseViewModel<NewPasswordViewState> {
  public UserRepository userController;

  public ResetPasswordViewModel(UserRepository userRepository) {
    Intrinsics.checkParameterIsNotNull(userRepository, "userController");
    this.userController = userRepository;
    this.stateLiveData.setValue(new NewPasswordViewState(false, 1));
  }
}
