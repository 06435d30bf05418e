/*
 * Receives the Facebook SDK login result and turns its access token into a call to the app's user
 * API. When $isRegistration is set it sends a registration request, and otherwise a login request.
 * Either request is built on an ApiClient carrying the repository's current client token, runs and
 * is observed on the io scheduler, and has its subscription added to the manager's disposables.
 * Results go to UserRegisterHandler or UserLoginHandler, and failures to RegisterErrorHandler or
 * SocialAuthErrorHandler. The caller's callbacks are captured at construction and passed down to
 * those handlers.
 */
package app.auth.social;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.registration.RegistrationProviderType;
import com.belriria.network.entities.request.authentication.FacebookLoginRequest;
import com.belriria.network.entities.request.authentication.FacebookRegistrationRequest;

import app.data.repository.UserRepository;
import app.network.api.UserApi;
import app.rx.DisposableManager;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookAuthCallback implements FacebookCallback<LoginResult> {
    public final boolean $isRegistration;
    public final String $language;
    /**
     * Passed as the failure callback to both user handlers, and on registration also to
     * RegisterErrorHandler; Facebook's own cancellation uses $onClose instead.
     */
    public final Function0 $onCancel;
    public final Function0 $onClose;
    /**
     * Only the login branch uses this, wrapped in SocialAuthErrorHandler; registration errors go
     * through $onCancel.
     */
    public final Function1 $onError;
    public final Function2 $onSuccess;
    public final SocialAuthManager this$0;

    public FacebookAuthCallback(SocialAuthManager socialAuthManager, boolean isRegistration, Function2 onSuccess, Function0 onCancel, String language, Function1 onError, Function0 onClose) {
        this.this$0 = socialAuthManager;
        this.$isRegistration = isRegistration;
        this.$onSuccess = onSuccess;
        this.$onCancel = onCancel;
        this.$language = language;
        this.$onError = onError;
        this.$onClose = onClose;
    }

    public void onSuccess(LoginResult loginResult) {
        Intrinsics.checkParameterIsNotNull(loginResult, "loginResult");
        // Registration sends provider, language and token; login sends only the token.
        if (this.$isRegistration) {
            SocialAuthManager socialAuthManager = this.this$0;
            AccessToken accessToken = loginResult.getAccessToken();
            Intrinsics.checkExpressionValueIsNotNull(accessToken, "loginResult.accessToken");
            Function2 onSuccess = this.$onSuccess;
            Function0 onCancel = this.$onCancel;
            String language = this.$language;
            DisposableManager disposables = socialAuthManager.disposables;
            UserRepository userController = socialAuthManager.userController;
            String token = accessToken.getToken();
            String value = RegistrationProviderType.FACEBOOK.getValue();
            // Both checks throw before any request is built if the provider value or the captured
            // language is null.
            Intrinsics.checkParameterIsNotNull(value, "provider");
            Intrinsics.checkParameterIsNotNull(language, "language");
            // Both subscribeOn and observeOn use io, so UserRegisterHandler and what it triggers
            // run on an io thread, not the main thread.
            disposables.addDisposable(((UserApi) ApiClient.getClient(userController.getClientWithToken()).create(UserApi.class)).registerWithFacebook(new FacebookRegistrationRequest(value, language, token)).toObservable().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new UserRegisterHandler(socialAuthManager, onSuccess, onCancel), new RegisterErrorHandler(onCancel)));
            return;
        }
        SocialAuthManager socialAuthManager = this.this$0;
        AccessToken accessToken = loginResult.getAccessToken();
        Intrinsics.checkExpressionValueIsNotNull(accessToken, "loginResult.accessToken");
        Function1 onError = this.$onError;
        Function2 onSuccess = this.$onSuccess;
        Function0 onCancel = this.$onCancel;
        DisposableManager disposables = socialAuthManager.disposables;
        UserRepository userController = socialAuthManager.userController;
        String token = accessToken.getToken();
        disposables.addDisposable(((UserApi) ApiClient.getClient(userController.getClientWithToken()).create(UserApi.class)).loginWithFacebook(new FacebookLoginRequest(token)).toObservable().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new UserLoginHandler(socialAuthManager, onSuccess, onCancel), new SocialAuthErrorHandler(onError)));
    }

    /**
     * The user backing out of the Facebook dialog calls $onClose, not $onCancel.
     */
    public void onCancel() {
        this.$onClose.invoke();
    }

    /**
     * Only prints the trace; none of the stored callbacks is invoked here.
     */
    public void onError(FacebookException facebookException) {
        Intrinsics.checkParameterIsNotNull(facebookException, "exception");
        facebookException.printStackTrace();
    }
}
