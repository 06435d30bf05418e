/*
 * Runs account creation on a tap of the submit button as two chained network calls. It first asks
 * the user API whether the entered email is unique. The Boolean answer decides whether to send the
 * registration request or mark the email field as taken. Both calls run on the IO scheduler and
 * deliver results on the main thread, and each subscription is registered through the view model's
 * addDisposable. Field values are read from the view at the moment each step runs, not from the
 * view model state.
 */
package app.auth.createaccount;

import android.view.View;

import app.storage.prefs.PreferencesStore;
import app.network.api.UserApi;
import app.data.repository.UserRepository;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.registration.RegistrationProviderType;
import com.belriria.network.entities.request.EmailUniquenessRequest;
import com.belriria.network.entities.request.authentication.EmailRegistrationRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;

public final class SubmitClickListener implements View.OnClickListener {
    public final CreateAccountPresenterImpl presenter;

    @Override
    public final void onClick(View it) {
        // Called with true before any request starts. The taken-email branch later calls it with
        // false.
        presenter.view.setButtonEnabled(true);
        CreateAccountViewModel viewModel = presenter.viewModel;
        // getNewPassword is the getter used for the email, both here for the check and again below
        // for the registration request.
        String email = presenter.view.getNewPassword();
        Consumer onResultCallback = new Consumer() {
            @Override
            public void accept(Object result) {
                Boolean emailIsAvailable = (Boolean) result;
                // EmailAvailabilityMapper only passes TRUE or FALSE, so this unboxing never meets
                // null.
                if (emailIsAvailable) {
                    CreateAccountViewModel currentViewModel = presenter.viewModel;
                    String rawName = presenter.view.getConfirmPassword();
                    // Only the name is trimmed. For example, "  x y  " becomes "x y", while the
                    // email and password are sent as typed.
                    String name = rawName != null ? kotlin.text.StringsKt.trim((CharSequence) rawName).toString() : null;
                    String registrationEmail = presenter.view.getNewPassword();
                    String password = presenter.view.getOldPassword();
                    RegistrationSuccessHandler onSuccessCallback = new RegistrationSuccessHandler<>(presenter);
                    RegistrationErrorHandler onErrorCallback = new RegistrationErrorHandler<>(presenter);
                    // A stored appLanguage preference takes priority. Without one, the device
                    // locale's language code, such as "en", is sent.
                    String language = new PreferencesStore(presenter.view.getHostActivity()).get("appLanguage", String.class);
                    if (language == null) {
                        Locale locale = Locale.getDefault();
                        language = locale.getLanguage();
                    }
                    UserRepository userController = currentViewModel.userController;
                    String provider = RegistrationProviderType.EMAIL.getValue();
                    // The API client is built from the controller's authenticated client on every
                    // registration attempt.
                    UserApi userApi = ApiClient.getClient(userController.getClientWithToken()).create(UserApi.class);
                    // Success goes through LoginSuccessHandler, which saves the token, activates
                    // the user, then reaches RegistrationSuccessHandler. Failure goes to
                    // LoginErrorConsumer with RegistrationErrorHandler.
                    Disposable disposable = userApi
                            .registerWithEmail(new EmailRegistrationRequest(provider, name, registrationEmail, password,
                                    language, null))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new LoginSuccessHandler<>(currentViewModel, onSuccessCallback),
                                    new LoginErrorConsumer<>(currentViewModel, onErrorCallback));
                    currentViewModel.addDisposable(disposable);
                } else {
                    try {
                        // Reverses the setButtonEnabled(true) made at the tap and marks the email
                        // field with the already-taken message.
                        presenter.view.setButtonEnabled(false);
                        presenter.view.setNewPasswordStatus(InputStatus.ERROR,
                                presenter.view.getHostActivity().getResources().getString(R.string.email_address_is_already_taken));
                    } catch (IllegalStateException e) {
                        // An IllegalStateException from the view here is printed and otherwise
                        // ignored, leaving the field unmarked.
                        e.printStackTrace();
                    }
                }
            }
        };
        UserRepository userController = viewModel.userController;
        UserApi userApi = ApiClient.getClient(userController.getClientWithToken()).create(UserApi.class);
        // Its response passes through EmailAvailabilityMapper into onResultCallback. Any error
        // goes to errorLiveData via RegistrationErrorConsumer, and no registration is attempted.
        Disposable disposable = userApi.checkEmailUniqueness(new EmailUniquenessRequest(email))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmailAvailabilityMapper<>(onResultCallback), new RegistrationErrorConsumer<>(viewModel));
        viewModel.addDisposable(disposable);
    }

    public SubmitClickListener(CreateAccountPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
