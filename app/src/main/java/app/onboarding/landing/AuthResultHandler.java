/*
 * Receives the result of an identity-provider login activity for LandingPresenter. On success, the
 * returned Intent goes to the view model's SocialAuthManager together with a SocialLoginAction as
 * the success callback and a DktErrorHandler that posts failures to the view model's error stream.
 * On any other result code, hiding the loading indicator is queued through DelayedHideAction
 * instead.
 */
package app.onboarding.landing;

import android.content.Intent;

import app.dialog.button.LoginProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AuthResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final LandingPresenter owner;

    public AuthResultHandler(LandingPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) activityResult;
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK, so cancelled or failed results fall through to the hide path
        // below.
        if (result.getResultCode() == -1) {
            AuthenticationViewModel viewModel = this.owner.viewModel;
            Intent data = result.getData();
            SocialLoginAction successCallback = new SocialLoginAction(this.owner, "");
            Intrinsics.checkNotNullParameter(successCallback, "idpAuthIsSuccessCallback");
            viewModel.userRepository.handleIdpLoginResult(data, successCallback,
                new DktErrorHandler(viewModel));
            return;
        }
        LandingPresenter landingPresenter = this.owner;
        LoginProvider loginProvider = LoginProvider.KRETA;
        new DelayedHideAction(landingPresenter, loginProvider).invoke();
    }
}
