/*
 * Takes the Google token response and, depending on the manager's googleAuthType, sends its access
 * token to the user API as a registration or a login. Both requests use an ApiClient carrying the
 * repository's client token, run and are observed on io threads, and are tracked in the manager's
 * disposables. Registration results go to UserKeyRegisterHandler with LoginErrorCallbackHandler,
 * and login results go to UserKeyLoginHandler with SocialAuthErrorLogger. Unlike the Facebook
 * path, these handlers read callbacks stored on the manager rather than ones captured here.
 */
package app.auth.social;

import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.registration.RegistrationProviderType;
import com.belriria.network.entities.request.authentication.GoogleLoginRequest;
import com.belriria.network.entities.request.authentication.GoogleRegistrationRequest;
import com.belriria.network.entities.response.GoogleTokenResponse;

import app.data.repository.UserRepository;
import app.network.api.UserApi;
import app.rx.DisposableManager;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleAuthConsumer<T> implements Consumer<GoogleTokenResponse> {
    /**
     * Only the registration branch sends this.
     */
    public final String $language;
    public final SocialAuthManager this$0;

    public GoogleAuthConsumer(SocialAuthManager socialAuthManager, String language) {
        this.this$0 = socialAuthManager;
        this.$language = language;
    }

    public final void accept(GoogleTokenResponse socialToken) {
        // Ordinal 0 registers a new user, ordinal 1 logs an existing one in
        int ordinal = this.this$0.googleAuthType.ordinal();
        if (ordinal == 0) {
            SocialAuthManager socialAuthManager = this.this$0;
            String accessToken = socialToken.getAccess_token();
            DisposableManager disposables = socialAuthManager.disposables;
            UserRepository userController = socialAuthManager.userController;
            String value = RegistrationProviderType.GOOGLE.getValue();
            String language = this.$language;
            // Registration fails fast if the provider value or the captured $language is null;
            // login checks neither.
            Intrinsics.checkParameterIsNotNull(value, "provider");
            Intrinsics.checkParameterIsNotNull(language, "language");
            disposables.addDisposable(((UserApi) ApiClient.getClient(userController.getClientWithToken()).create(UserApi.class)).registerWithGoogle(new GoogleRegistrationRequest(value, language, accessToken)).toObservable().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new UserKeyRegisterHandler(socialAuthManager), new LoginErrorCallbackHandler(socialAuthManager)));
        } else if (ordinal == 1) {
            SocialAuthManager socialAuthManager = this.this$0;
            String accessToken = socialToken.getAccess_token();
            DisposableManager disposables = socialAuthManager.disposables;
            UserRepository userController = socialAuthManager.userController;
            disposables.addDisposable(((UserApi) ApiClient.getClient(userController.getClientWithToken()).create(UserApi.class)).loginWithGoogle(new GoogleLoginRequest(accessToken)).toObservable().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new UserKeyLoginHandler(socialAuthManager), new SocialAuthErrorLogger(socialAuthManager)));
        }
    }
}
