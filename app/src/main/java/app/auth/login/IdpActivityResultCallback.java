package app.auth.login;

import android.content.Intent;

import app.dialog.button.LoginProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the identity-provider activity result. Any result other than OK runs the KRETA provider
 * state change instead.
 */
public final class IdpActivityResultCallback<O> implements d0.a.e.b {
    public final LoginPresenter presenter;

    @Override
    public void a(Object value) {
        d0.a.e.a result = (d0.a.e.a) value;
        Intrinsics.checkParameterIsNotNull(result, "result");
        // -1 is Activity.RESULT_OK
        if (result.o == -1) {
            // On success the returned intent goes to the repository with an outcome handler and a
            // refresh listener.
            LoginPresenter owner = presenter;
            LoginViewModel viewModel = owner.viewModel;
            Intent data = result.p;
            t.z.b.p idpAuthIsSuccessCallback = LoginPresenter.createEmailErrorHandler(owner, "");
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
