/*
 * Function invoked with the Language picked in LanguageSelectorActivity. It passes the choice as
 * ComplexSettings to userController.updateComplexSettings, rebinds the dropdown's first row to
 * show it, and stores it in the activity's selectedLanguage field. It then turns the select button
 * blue, enables it and toggles the dropdown. The settings request runs asynchronously while the
 * view updates happen before invoke returns.
 */
package language;

import android.view.View;
import android.widget.LinearLayout;

import app.rx.DisposableManager;
import app.auth.social.SocialAuthManager;
import app.auth.social.ThrowableLogger;
import app.auth.social.UserSettingsConsumer;
import app.dialog.button.ButtonStyle;

import com.belriria.classroom.R;
import com.belriria.classroom.model.language.Language;
import com.belriria.classroom.view.custom.button.CustomButton;
import com.belriria.classroom.view.custom.language.LanguageSelectorActivity;
import com.belriria.network.entities.ComplexSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LanguageSelectedHandler extends Lambda<Unit> implements Function1<Language, Unit> {
    public final LanguageSelectorActivity activity;

    public LanguageSelectedHandler(LanguageSelectorActivity activity) {
        // Arity 1 for the Kotlin Lambda base, matching the single Language parameter.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Language language) {
        SocialAuthManager value = (SocialAuthManager) this.activity.soundPlayerLazy.getValue();
        // language must not be null, since its id is read here before any other step.
        ComplexSettings settings = new ComplexSettings(language.getId());
        View view = null;
        DisposableManager disposableManager = value.disposables;
        // The request is subscribed on the io scheduler and observed on the main thread; success
        // goes to UserSettingsConsumer, errors go to ThrowableLogger, and the Disposable is
        // registered with the manager's disposables.
        Disposable subscribe = value.userController.updateComplexSettings(settings)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSettingsConsumer<>(value), ThrowableLogger.INSTANCE);
        disposableManager.addDisposable(subscribe);
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(R.id.languageDropdownList);
        View childAt;
        if (linearLayout != null) {
            childAt = linearLayout.getChildAt(0);
        } else {
            childAt = null;
        }
        // Only a LanguageItemView in the first slot is rebound; a child of another type, an empty
        // list or a missing list leaves the row untouched.
        LanguageItemView languageItemView = (LanguageItemView) (childAt instanceof LanguageItemView ? childAt : view);
        if (languageItemView != null) {
            LanguageItemView.bindLanguage$default(languageItemView, language, false, null, null, 14);
        }
        LanguageSelectorActivity languageSelectorActivity = this.activity;
        // SelectLanguageClickListener reads this field when the select button is clicked.
        languageSelectorActivity.selectedLanguage = language;
        CustomButton cachedView = (CustomButton) languageSelectorActivity.findViewById(R.id.selectLanguageButton);
        if (cachedView != null) {
            cachedView.setButtonStyle(ButtonStyle.BLUE);
        }
        cachedView = (CustomButton) this.activity.findViewById(R.id.selectLanguageButton);
        if (cachedView != null) {
            cachedView.setActionEnabled(true);
        }
        LanguageSelectorActivity.toggleDropdown(this.activity);
        return Unit.INSTANCE;
    }
}
