/*
 * Called with the language picked on the settings screen. It marks the view as having a changed
 * language, then replaces the view model's state with a copy whose sample-task language is the
 * picked language's id, keeping isLoading and classroom (mask 3).
 */
package app.classroom.settings;

import com.belriria.classroom.model.language.Language;

public final class LanguageSelectionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ClassroomSettingsPresenter settingsView;

    @Override
    public Object invoke(Object value) {
        Language selectedLanguage = (Language) value;
        settingsView.view.setLanguageChanged(true);
        ClassroomSettingsViewModel viewModel = settingsView.viewModel;
        String languageId = selectedLanguage.getId();
        ClassroomSettingsViewState state = viewModel.stateLiveData.getValue();
        // When there is no current state, the LiveData is set to null instead of a new state.
        viewModel.stateLiveData.setValue(state != null
                ? ClassroomSettingsViewState.copy(state, false, null, languageId, 3)
                : null);
        return kotlin.Unit.INSTANCE;
    }

    public LanguageSelectionHandler(ClassroomSettingsPresenter settingsView) {
        super(1);
        this.settingsView = settingsView;
    }
}
