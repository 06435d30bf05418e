package app.auth.createaccount;

import app.data.repository.UserRepository;
import app.viewstate.BaseViewModel;
import app.platform.network.controller.UserController;

/**
 * The initial state is built with mask 15. Bit 0 is set, so isLoading starts true and name, email
 * and password start null.
 */
public final class CreateAccountViewModel extends BaseViewModel<CreateAccountViewState> {
    public UserController userController;
    public UserRepository userRepository;

    public CreateAccountViewModel(UserController userController, UserRepository userRepository) {
        super();
        this.userController = userController;
        this.userRepository = userRepository;
        stateLiveData.j(new CreateAccountViewState(false, null, null, null, 15));
    }
}
