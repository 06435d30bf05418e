package app.auth.login;

import android.content.Intent;

import app.dialog.button.LoginProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the identity-provider activity result. Any result other than OK runs the KRETA provider
 * state change instead.
 */
public final class IdpActivityResultCallback<O> implements androidx.activity.result.ActivityResultCallback {
    public final LoginPresenter presenter;

    @Override
    public void a(Object value) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        Intrinsics.checkParameterIsNotNull(result, "result");
        // -1 is Activity.RESULT_OK
        if (result.o == -1) {
            // On success the returned intent goes to the repository with an outcome handler and a
            // refresh listener.
            LoginPresenter owner = presenter;
            LoginViewModel viewModel = owner.viewModel;
            Intent data = result.p;
            kotlin.jvm.functions.Function2 idpAuthIsSuccessCallback = LoginPresenter.createEmailErrorHandler(owner, "");
            Intrinsics.checkParameterIsNotNull(idpAuthIsSuccessCallback, "idpAuthIsSuccessCallback");
            viewModel.userRepository.handleIdpLoginResult(data, idpAuthIsSuccessCallback, new RefreshListener(viewModel));
        } else {
            ((ProviderStateDispatcher) LoginPresenter.createSocialLoginHandler(presenter, LoginProvider.KRETA)).invoke();
        }
    }

    public IdpActivityResultCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }
}
