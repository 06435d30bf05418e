/*
 * Runs when profile settings are saved. For users that are not managed, it validates the email and
 * user name; if both pass, it sends the trimmed name and the email to the server. Success leaves
 * the screen through ModifyResultConsumer, and failures go through SaveUserErrorConsumer. Then,
 * for every user, a selected language that differs from the state's initial one is sent to the
 * server and the app restarts from SplashActivity. Managed users who did not change the language
 * simply go back.
 */
package app.account.settings;

import android.app.Activity;
import android.content.Intent;
import android.util.Patterns;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.classroom.model.language.Language;
import com.belriria.classroom.splash.SplashActivity;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.request.ChangeAppLanguageRequest;
import com.belriria.network.entities.request.ChangeUserDataRequest;

import app.network.api.UserApi;
import app.profile.settings.view.ProfileSettingsView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SaveProfileLambda extends Lambda implements Function1 {
    public final ProfileSettingsPresenter presenter;

    public SaveProfileLambda(ProfileSettingsPresenter profileSettingsPresenter) {
        super(1);
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        ProfileSettingsPresenter profileSettingsPresenter = this.presenter;
        boolean restarted = false;
        boolean languageChanged = false;
        boolean inputValid = false;
        if (!profileSettingsPresenter.isManagedUser()) {
            ProfileSettingsPresenter profileSettingsPresenter2 = this.presenter;
            String email = profileSettingsPresenter2.view.getEmail();
            // String.valueOf turns a null email into "null", which has no @ and so fails the
            // pattern instead of throwing.
            boolean matches = Patterns.EMAIL_ADDRESS.matcher(String.valueOf(email)).matches();
            if (!matches) {
                ProfileSettingsView profileSettingsView = profileSettingsPresenter2.view;
                profileSettingsView.showInputStatus(InputStatus.ERROR, profileSettingsView.getHostActivity().getResources().getString(R.string.email_address_not_valid));
            }
            // Both checks run before either result is used, so a bad email and an empty name are
            // flagged at the same time.
            String userName = profileSettingsPresenter2.view.getUserName();
            // Blank includes whitespace only, so "   " is rejected just like null or "".
            boolean userNameValid = !(userName == null || StringsKt.isBlank(userName));
            if (!userNameValid) {
                ProfileSettingsView profileSettingsView2 = profileSettingsPresenter2.view;
                profileSettingsView2.showStatusHint(InputStatus.ERROR, profileSettingsView2.getActivity().getResources().getString(R.string.choose_username));
            }
            if (userNameValid && matches) {
                inputValid = true;
            }
            if (inputValid) {
                ProfileSettingsPresenter profileSettingsPresenter3 = this.presenter;
                ProfileSettingsViewModel profileSettingsViewModel = profileSettingsPresenter3.viewModel;
                String userName2 = profileSettingsPresenter3.view.getUserName();
                // Only the name is trimmed, so " ann " goes out as "ann", while the email is sent
                // as typed.
                String trimmedUserName = userName2 != null ? StringsKt.trim(userName2).toString() : null;
                String email2 = this.presenter.view.getEmail();
                ModifyResultConsumer modifyResultConsumer = new ModifyResultConsumer(this.presenter);
                EmailValidationErrorHandler userDataErrorConsumer = new EmailValidationErrorHandler(this.presenter);
                UserApi userApi = ApiClient.getClient(profileSettingsViewModel.userController.getClientWithToken())
                        .create(UserApi.class);
                Disposable disposable = userApi.updateUserData(new ChangeUserDataRequest(trimmedUserName, email2))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(new ForwardSuccessConsumer(modifyResultConsumer))
                        .doOnError(new SaveUserErrorConsumer(profileSettingsViewModel, userDataErrorConsumer, modifyResultConsumer))
                        .retryWhen(LatestUserMapper.INSTANCE).subscribe();
                profileSettingsViewModel.addDisposable(disposable);
            }
        }
        ProfileSettingsPresenter profileSettingsPresenter6 = this.presenter;
        if (profileSettingsPresenter6.viewModel.getSelectedLanguage() != null) {
            Language selectedLanguage = profileSettingsPresenter6.viewModel.getSelectedLanguage();
            ProfileSettingsViewState viewState = profileSettingsPresenter6.viewModel.viewState.getValue();
            // The comparison uses != and so is by reference. With no view state it compares
            // against null, so any selected language counts as changed.
            if (selectedLanguage != (viewState != null ? viewState.initialAppLanguage : null)) {
                languageChanged = true;
            }
        }
        if (languageChanged) {
            ProfileSettingsPresenter profileSettingsPresenter7 = this.presenter;
            Language language = profileSettingsPresenter7.viewModel.getSelectedLanguage();
            if (language != null) {
                ProfileSettingsViewModel profileSettingsViewModel2 = profileSettingsPresenter7.viewModel;
                String id = language.getId();
                UserApi userApi2 = ApiClient.getClient(profileSettingsViewModel2.userController.getClientWithToken())
                        .create(UserApi.class);
                Disposable disposable2 = userApi2.updateAppLanguage(new ChangeAppLanguageRequest(id))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UserSettingsConsumer<>(profileSettingsViewModel2), LogErrorConsumer.INSTANCE);
                profileSettingsViewModel2.addDisposable(disposable2);
            }
            // Restart from the splash screen so the new language is applied everywhere
            Activity activity = profileSettingsPresenter7.view.getHostActivity();
            activity.startActivity(new Intent(activity, SplashActivity.class));
            activity.finish();
            // Marks that the activity is finishing, so the back press below is not issued on top
            // of it.
            restarted = true;
        }
        // Users who are not managed are not sent back here; ModifyResultConsumer does that once
        // the update succeeds.
        if (!restarted && this.presenter.isManagedUser()) {
            this.presenter.view.getHostActivity().onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
