/*
 * Holds the create-account state and two collaborators: userController supplies the authenticated
 * API client, and userRepository, a SocialAuthManager, saves tokens and activates users.
 */
package app.auth.createaccount;

import app.data.repository.UserRepository;
import app.viewstate.BaseViewModel;
import app.auth.social.SocialAuthManager;

public final class CreateAccountViewModel extends BaseViewModel<CreateAccountViewState> {
    public UserRepository userController;
    public SocialAuthManager userRepository;

    public CreateAccountViewModel(UserRepository userController, SocialAuthManager userRepository) {
        super();
        this.userController = userController;
        this.userRepository = userRepository;
        // Mask 15 sets bit 0, so the seeded state has isLoading true and all three text fields
        // null.
        stateLiveData.setValue(new CreateAccountViewState(false, null, null, null, 15));
    }
}
