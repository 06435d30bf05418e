package app.account.settings

import com.belriria.network.entities.UserSettings
import io.reactivex.functions.Consumer

class UserSettingsConsumer<T>(
    private val viewModel: ProfileSettingsViewModel
) : Consumer<T> {

    override fun accept(t: T) {
        // Throws ClassCastException if the value is not UserSettings.
        val userSettings = t as UserSettings
        // Keep the stored settings and only take over the new language
        val updatedSettings = viewModel.userController.userSettings?.copy(language = userSettings.language) ?: return
        viewModel.userController.userSettings = updatedSettings
    }
}
