/*
 * Stores each UserSettings value emitted by an Rx stream into the view model's UserRepository, so
 * later reads of userController.userSettings, such as the presenter's language preselection, see
 * the saved values.
 */
package app.classroom.settings;

import com.belriria.network.entities.UserSettings;

import app.data.repository.UserRepository;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsSaveConsumer<T> implements io.reactivex.functions.Consumer {
    public final ClassroomSettingsViewModel viewModel;

    public SettingsSaveConsumer(ClassroomSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        UserSettings it = (UserSettings) o;
        UserRepository userRepository = this.viewModel.userController;
        // Throws if the emitted value is null, before the repository is changed.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        userRepository.setUserSettings(it);
    }
}
