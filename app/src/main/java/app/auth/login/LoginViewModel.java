package app.auth.login;

import app.data.repository.UserRepository;
import app.network.controller.UserController;
import app.viewstate.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for login, holding the user controller and repository used by the login flow.
 */
public final class LoginViewModel extends BaseViewModel<LoginViewState> {
    public UserController userController;
    public UserRepository userRepository;

    public LoginViewModel(UserController userController, UserRepository userRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(userController, "userController");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        this.userController = userController;
        this.userRepository = userRepository;
        // Bit 1 of the mask is set, so the initial state has isLoading true and the false argument
        // is ignored.
        stateLiveData.j(new LoginViewState(false, 1));
    }

}
