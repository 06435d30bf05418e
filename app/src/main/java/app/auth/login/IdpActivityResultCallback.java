/*
 * Handles the result of an external identity-provider sign-in activity started from the login
 * screen. On RESULT_OK, it passes the returned Intent to the view model's SocialAuthManager,
 * together with a login-result callback from the presenter and a LoginErrorHandler. Any other
 * result code, such as a cancel, resets the provider-specific view state through
 * ProviderStateDispatcher.
 */
package app.auth.login;

import android.content.Intent;

import app.dialog.button.LoginProvider;

import kotlin.jvm.internal.Intrinsics;

public final class IdpActivityResultCallback<O> implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final LoginPresenter presenter;

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            LoginPresenter owner = presenter;
            LoginViewModel viewModel = owner.viewModel;
            Intent data = result.getData();
            kotlin.jvm.functions.Function2 idpAuthIsSuccessCallback = LoginPresenter.createLoginResultCallback(owner, "");
            Intrinsics.checkParameterIsNotNull(idpAuthIsSuccessCallback, "idpAuthIsSuccessCallback");
            viewModel.userRepository.handleIdpLoginResult(data, idpAuthIsSuccessCallback, new LoginErrorHandler(viewModel));
        } else {
            // invoke only posts the reset to the main looper; ProviderStateRunnable then chooses
            // the control to change from the provider's ordinal.
            LoginPresenter.createProviderStateDispatcher(presenter, LoginProvider.KRETA).invoke();
        }
    }

    public IdpActivityResultCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }
}
