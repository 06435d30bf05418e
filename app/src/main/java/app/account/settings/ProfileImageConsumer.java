/*
 * Shows the profile image from a User. It hides the logout control, then passes the user's profile
 * image URL and ic_default_profile_image to showProfileImage; a null user passes a null URL.
 */
package app.account.settings;

import com.belriria.classroom.R;
import com.belriria.network.entities.User;

import io.reactivex.functions.Consumer;

public final class ProfileImageConsumer<T> implements Consumer {
    public final ProfileSettingsPresenter presenter;

    public ProfileImageConsumer(ProfileSettingsPresenter profileSettingsPresenter) {
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public void accept(Object obj) {
        User user = (User) obj;
        this.presenter.view.setLogoutVisible(false);
        this.presenter.view.showProfileImage(user != null ? user.getProfileImageUrl() : null, R.drawable.ic_default_profile_image);
    }
}
