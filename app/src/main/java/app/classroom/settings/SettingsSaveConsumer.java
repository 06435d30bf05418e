package app.classroom.settings;

import com.belriria.network.entities.UserSettings;

import app.data.repository.UserRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores each received UserSettings in userController, the same settings saveState reads the start
 * language from.
 */
public final class SettingsSaveConsumer<T> implements g0.c.s.b {
    public final ClassroomSettingsViewModel viewModel;

    public SettingsSaveConsumer(ClassroomSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void g(Object o) {
        UserSettings it = (UserSettings) o;
        UserRepository userRepository = this.viewModel.userController;
        Intrinsics.b(it, "it");
        userRepository.setUserSettings(it);
    }
}
