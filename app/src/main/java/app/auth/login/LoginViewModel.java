/*
 * View model for the login screen. It holds the UserRepository used for email login (as
 * userController) and the SocialAuthManager used for identity-provider results (as
 * userRepository). The constructor rejects null arguments and seeds stateLiveData with a state
 * whose mask bit 1 forces isLoading to true.
 */
package app.auth.login;

import app.data.repository.UserRepository;
import app.auth.social.SocialAuthManager;
import app.viewstate.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends BaseViewModel<LoginViewState> {
    public UserRepository userController;
    public SocialAuthManager userRepository;

    public LoginViewModel(UserRepository userController, SocialAuthManager userRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(userController, "userController");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        this.userController = userController;
        this.userRepository = userRepository;
        stateLiveData.setValue(new LoginViewState(false, 1));
    }

}
