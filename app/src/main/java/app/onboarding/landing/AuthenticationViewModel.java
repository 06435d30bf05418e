/*
 * Holds the social-login repository for the landing screen and seeds the screen's view state.
 */
package app.onboarding.landing;

import app.auth.social.SocialAuthManager;
import app.viewstate.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationViewModel extends BaseViewModel<AuthenticationViewState> {
    public SocialAuthManager userRepository;

    public AuthenticationViewModel(SocialAuthManager userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        // Bit 0 of the mask is set, so the initial state has isLoading true even though false is
        // passed.
        stateLiveData.setValue(new AuthenticationViewState(false, 1));
    }
}
