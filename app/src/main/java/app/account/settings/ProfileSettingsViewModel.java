package app.account.settings;

import com.belriria.classroom.model.language.Language;

import app.data.repository.UserRepository;
import app.auth.social.SocialAuthManager;
import app.database.dao.DeviceDao;
import app.viewstate.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the profile settings screen state.
 */
public final class ProfileSettingsViewModel extends BaseViewModel<ProfileSettingsViewState> {
    public UserRepository userController;
    public SocialAuthManager userRepository;
    public DeviceDao deviceDao;
    // The error stream under the name the settings helpers read it by.
    public final androidx.lifecycle.MutableLiveData<Throwable> error = errorLiveData;
    // The state stream under the name the presenter and its helpers read it by.
    public final androidx.lifecycle.MutableLiveData<ProfileSettingsViewState> viewState = stateLiveData;

    public ProfileSettingsViewModel(UserRepository userController, SocialAuthManager userRepository,
                                    DeviceDao deviceDao) {
        Intrinsics.checkNotNullParameter(userController, "userController");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(deviceDao, "deviceDao");
        this.userController = userController;
        this.userRepository = userRepository;
        this.deviceDao = deviceDao;
        // Mask 15 (binary 1111) sets bit 1, so the initial state starts with isLoading true even
        // though false is passed.
        this.stateLiveData.setValue(new ProfileSettingsViewState(false, null, null, null, 15));
    }

    public final Language getAppLanguage() {
        ProfileSettingsViewState d = this.stateLiveData.getValue();
        // When no state has been set yet, there is no language to return.
        if (d != null) {
            return d.appLanguage;
        }
        return null;
    }

    /**
     * The language picked on the screen (the state's app language).
     */
    public final Language getSelectedLanguage() {
        return getAppLanguage();
    }
}
