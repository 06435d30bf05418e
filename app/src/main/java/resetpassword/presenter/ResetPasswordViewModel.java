/*
 * View model for the reset-password screen; it keeps the user repository used to build the API
 * client and sets an initial state.
 */
package resetpassword.presenter;

import app.data.repository.UserRepository;
import app.viewstate.BaseViewModel;

public final class ResetPasswordViewModel extends BaseViewModel<ResetPasswordViewState> {
   public UserRepository userController;

   public ResetPasswordViewModel(UserRepository userController) {
      super();
      this.userController = userController;
      // Mask 1 selects the state's default value.
      this.stateLiveData.setValue(new ResetPasswordViewState(false, 1));
   }
}
