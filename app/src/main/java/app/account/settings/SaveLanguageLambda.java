/*
 * Saves a newly chosen Language: its id is stored as JSON in shared preferences, then the view
 * model's state is replaced by a copy carrying the language.
 */
package app.account.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belriria.classroom.model.language.Language;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveLanguageLambda extends Lambda implements Function1 {
    public final ProfileSettingsPresenter presenter;

    public SaveLanguageLambda(ProfileSettingsPresenter profileSettingsPresenter) {
        super(1);
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Language, since getId is called on it without a check.
        Language language = (Language) obj;
        Context context = this.presenter.view.getHostActivity();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = context.getSharedPreferences("app_shared_preferences", 0).edit();
        Gson gson = new GsonBuilder().create();
        String id = language.getId();
        // Gson writes a String as a quoted JSON string, so an id fr is stored as "fr" with the
        // quotes.
        String json = gson.toJson(id);
        // commit writes synchronously on the calling thread, before the state is updated.
        editor.putString("appLanguage", json).commit();
        this.presenter.view.setDeleteVisible(true);
        ProfileSettingsViewModel viewModel = this.presenter.viewModel;
        MutableLiveData<ProfileSettingsViewState> viewState = viewModel.viewState;
        ProfileSettingsViewState state = viewState.getValue();
        // Only the app language is replaced in the current state
        viewState.setValue(state != null ? ProfileSettingsViewState.copy(state, false, null, language, null, 11) : null);
        return Unit.INSTANCE;
    }
}
