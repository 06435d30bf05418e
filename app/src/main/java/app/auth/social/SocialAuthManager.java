/*
 * Runs sign-in through two routes and loads the user's profile data afterwards. Google sign-in
 * turns the Google account into a Firebase credential. After Firebase accepts it, the account's
 * server auth code is traded for a token at Google and the response goes to GoogleAuthConsumer.
 * The identity-provider route first fetches the OpenID discovery document. Later it exchanges the
 * returned authorization code and posts the resulting token to the backend's IdP login. Every Rx
 * subscription except saveToken's is added to the shared disposables, so clearing that manager
 * ends them. configureGoogleSignIn, or attach, must run before googleSignInClient or
 * serverClientId is used.
 */
package app.auth.social;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.belriria.classroom.R;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.model.event.SocialAuthErrorType;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.UsageStatistics;
import com.belriria.network.entities.User;
import com.belriria.network.entities.UserSettings;
import com.belriria.network.entities.request.GoogleTokenRequest;
import com.belriria.network.entities.request.authentication.IdpLoginRequest;
import com.belriria.network.entities.response.GoogleTokenResponse;
import com.belriria.network.entities.response.UsageStatisticsResponse;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import app.auth.security.AuthServiceHolder;
import app.auth.security.AuthSecurityException;
import app.auth.security.AuthResultCallback;
import app.auth.security.OAuthLoginLauncher;
import app.network.api.UserApi;
import app.data.config.IdpEnvironment;
import app.data.repository.UserRepository;
import app.database.dao.DeviceDao;
import app.database.dao.TokenDao;
import app.database.entity.DeviceEntity;
import app.database.entity.TokenEntity;
import app.rx.DisposableManager;
import app.push.token.TokenCallback;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.NoClientAuthentication;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class SocialAuthManager {

    /**
     * Facebook callback registry; onActivityResult forwards results to it only while it is
     * non-null.
     */
    public CallbackManager callbackManager;
    /**
     * Built by configureGoogleSignIn and null until then.
     */
    public GoogleSignInClient googleSignInClient;
    public UserRepository userController;
    /**
     * Set from the server_client_id resource in configureGoogleSignIn and sent as the client id in
     * the Google code exchange, so the exchange sends null unless that method ran first.
     */
    public String serverClientId;
    public AuthType idpLoginInfo;
    /**
     * Chooses what GoogleAuthConsumer does with the Google token: register or log in.
     */
    public AuthType googleAuthType;
    /**
     * Built by IdpSessionFactory on the first getValue and reused afterwards, so startIdpLogin and
     * handleIdpLoginResult work with the same AuthServiceHolder and its authService.
     */
    public final Lazy<AuthServiceHolder> lazyIdpSession$delegate = LazyKt.lazy(IdpSessionFactory.INSTANCE);
    public Function1<? super SocialAuthErrorType, Unit> errorCallback;
    public Function0<Unit> completionCallback;
    public final DisposableManager disposables = new DisposableManager();
    public final TokenDao tokenDao;
    public final DeviceDao deviceDao;
    public Function2<? super AuthType, ? super User, Unit> idpAuthSuccessCallback;

    /**
     * The id token of the signed-in account becomes a Firebase credential, and the server auth
     * code then goes to Google together with language for GoogleAuthConsumer. onFailure may be
     * null and is only used when the Task holds an ApiException.
     */
    public final void handleGoogleSignInResult(final Task<GoogleSignInAccount> task, Function0<Unit> onFailure, final String language) {
        try {
            final FirebaseAuth auth = FirebaseAuth.getInstance();
            // getResult throws ApiException when Google sign-in failed, which jumps to the catch
            // block before any Firebase call is made.
            final GoogleSignInAccount account = task.getResult(ApiException.class);
            String idToken = account != null ? account.getIdToken() : null;
            AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
            // The listener runs asynchronously after this method returns, so the catch block below
            // never sees Firebase failures.
            auth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public final void onComplete(Task<AuthResult> signInTask) {
                    if (signInTask.isSuccessful()) {
                        FirebaseUser currentUser = auth.getCurrentUser();
                        SocialAuthManager manager = SocialAuthManager.this;
                        String serverAuthCode = account != null ? account.getServerAuthCode() : null;
                        DisposableManager disposableManager = manager.disposables;
                        UserRepository userController = manager.userController;
                        String serverClientId = manager.serverClientId;
                        // Dedicated client for exchanging the server auth code at Google
                        OkHttpClient httpClient = userController.getClientWithToken();
                        // Moshi consults adapters in the order they are added, so the first
                        // adapter takes precedence over the Kotlin reflection factory; nullSafe
                        // lets a null Date field decode to null instead of failing.
                        Moshi.Builder moshiBuilder = new Moshi.Builder();
                        moshiBuilder.add(ApiClient.NULL_TO_EMPTY_STRING_ADAPTER.INSTANCE);
                        moshiBuilder.add(new KotlinJsonAdapterFactory());
                        moshiBuilder.add(Date.class, new Rfc3339DateJsonAdapter().nullSafe());
                        Moshi moshi = moshiBuilder.build();
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(network.client.AppConfig.backendUrl("https://www.googleapis.com", false)).client(httpClient);
                        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                        retrofitBuilder.addCallAdapterFactory(Objects.requireNonNull(callAdapterFactory, "factory == null"));
                        MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);
                        // Grant type authorization_code with the server client id and the
                        // account's server auth code, the usual OAuth exchange of a code for
                        // tokens.
                        Single<GoogleTokenResponse> tokenResponse = retrofitBuilder
                                .addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null")).build().create(UserApi.class)
                                .fetchGoogleToken(new GoogleTokenRequest("authorization_code", serverClientId, "YOUR_CLIENT_SECRET", null,
                                serverAuthCode)).subscribeOn(Schedulers.io());
                        // Both subscribeOn and observeOn use the io scheduler, so
                        // GoogleAuthConsumer runs off the main thread, and a failed exchange goes
                        // to ErrorTraceConsumer.
                        Disposable subscribe = tokenResponse.toObservable().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                                .subscribe(new GoogleAuthConsumer<>(manager, language), ErrorTraceConsumer.INSTANCE);
                        disposableManager.addDisposable(subscribe);
                    } else {
                        // A Firebase sign-in failure only logs a warning; onFailure is reserved
                        // for the ApiException path.
                        Log.w("tag", "signInWithCredential:failure", signInTask.getException());
                    }
                }
            });
        } catch (ApiException e2) {
            // onFailure is optional; when it is null only the log line below runs.
            if (onFailure != null) {
                onFailure.invoke();
            }
            Log.w(BaseApplication.class.getSimpleName(),
                    new StringBuilder("signInResult:failed code=").append(e2.getMessage()).toString());
        }
    }

    /**
     * Loads the current user on the io scheduler and delivers on the main thread. On success it
     * starts the settings and statistics loads without waiting for them, then passes the user to
     * the optional callback. On error only a stack trace prints and the callback is not called.
     */
    public final void fetchUserProfile(final Function1<? super User, Unit> userFetchedCallback) {
        DisposableManager disposableManager = this.disposables;
        Disposable subscribe = this.userController.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) {
                        // Passing null leaves the repository's setUserSettings as the only
                        // receiver of the settings.
                        SocialAuthManager.this.fetchUserSettings(null);
                        SocialAuthManager.this.fetchUsageStatistics();
                        if (userFetchedCallback != null) userFetchedCallback.invoke(user);
                    }
                }, ProfileErrorConsumer.INSTANCE);
        disposableManager.addDisposable(subscribe);
    }

    /**
     * Loads usage statistics and, on the main thread, stores only the invited-student count in the
     * repository's usageStatistics field; on failure the old value stays.
     */
    public final void fetchUsageStatistics() {
        DisposableManager disposableManager = this.disposables;
        Disposable s = this.userController.getUsageStatistics().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsageStatisticsResponse>() {
                    @Override
                    public void accept(UsageStatisticsResponse response) {
                        UserRepository userController = SocialAuthManager.this.userController;
                        Integer allInvitedStudentCount = response.getAllInvitedStudentCount();
                        userController.usageStatistics = new UsageStatistics(allInvitedStudentCount);
                    }
                }, UsageStatsErrorConsumer.INSTANCE);
        disposableManager.addDisposable(s);
    }

    /**
     * Sends the stored key: the settings are the signed-in user's. settingsCallback is optional.
     */
    public final void fetchUserSettings(final Consumer<UserSettings> settingsCallback) {
        DisposableManager disposableManager = this.disposables;
        UserRepository userController = this.userController;
        // A new UserApi is built on the repository's token-bearing client for every call.
        Object api = ApiClient.getClient(userController.getClientWithToken())
                .create(UserApi.class);
        Disposable subscribe = ((UserApi) api).getUserSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserSettings>() {
                    @Override
                    public void accept(UserSettings settings) throws Exception {
                        // The callback sees the settings before the repository stores them; if it
                        // throws, setUserSettings is skipped.
                        if (settingsCallback != null) {
                            settingsCallback.accept(settings);
                        }
                        SocialAuthManager.this.userController.setUserSettings(settings);
                    }
                }, UserSettingsErrorConsumer.INSTANCE);
        disposableManager.addDisposable(subscribe);
    }

    /**
     * Reads server_client_id into serverClientId and builds googleSignInClient, asking for email,
     * profile, an id token and a server auth code. The id token feeds the Firebase credential and
     * the auth code feeds the code exchange in handleGoogleSignInResult.
     */
    public final void configureGoogleSignIn(Context context) {
        this.serverClientId = context.getString(R.string.server_client_id);
        String string = context.getString(R.string.server_client_id);
        String string2 = context.getString(R.string.server_client_id);
        // C and D are never kept together; D wins.
        // A and z were just added and only C can be removed, so the set is never empty here and B
        // is always added.
        // The server client id comes from string2, which the check above ties to string.
        GoogleSignInOptions googleSignInOptions2 = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken(string)
                .requestServerAuthCode(string2)
                .build();
        this.googleSignInClient = GoogleSignIn.getClient(context, googleSignInOptions2);
    }

    /**
     * Binds the manager to a host screen: Google sign-in needs a client made for it.
     */
    public final void attach(Activity activity) {
        configureGoogleSignIn(activity);
    }

    /**
     * Full sign-out (SessionClearAction): Facebook and Google sessions end, Google access is
     * revoked and the saved token is cleared.
     */
    public final void signOut() {
        new SessionClearAction(this).invoke();
    }

    /**
     * Logout (FcmSetupAction): Facebook and Google sessions end and the device's FCM token is
     * deleted and removed at the backend.
     */
    public final void logout() {
        new FcmSetupAction(this).invoke();
    }

    /**
     * Requests the device's FCM token and returns before it arrives. The completion listener is a
     * TokenCallback wrapping a LoginCallbackHolder that holds this manager and onSuccessCallback.
     */
    public final void registerPushToken(Function1<? super Boolean, Unit> onSuccessCallback) {
        LoginCallbackHolder tokenHandler = new LoginCallbackHolder(this, onSuccessCallback);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenCallback<>(tokenHandler));
    }

    /**
     * Hands activity results to the Facebook SDK; while callbackManager is null the result goes
     * nowhere.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManager callbackManager = this.callbackManager;
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only the DAOs and repository are set here; googleSignInClient and serverClientId wait for
     * configureGoogleSignIn, and the IdP session waits for its first use.
     */
    public SocialAuthManager(TokenDao tokenDao, DeviceDao deviceDao, UserRepository userController) {
        this.tokenDao = tokenDao;
        this.deviceDao = deviceDao;
        this.userController = userController;
    }

    /**
     * Builds the discovery address from the configured issuer and asks AppAuth to fetch the OpenID
     * configuration. The call returns at once, and loginLauncher later receives the configuration
     * or the error.
     */
    public final void startIdpLogin(Activity activity, androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher, String apiKey, Function1<? super Throwable, Unit> errorCallback) {
        AuthServiceHolder idpSession = (AuthServiceHolder) lazyIdpSession$delegate.getValue();
        IdpEnvironment environment = IdpEnvironment.INSTANCE;
        Uri issuerUri = Uri.parse(environment.issuer);
        OAuthLoginLauncher loginLauncher = new OAuthLoginLauncher(idpSession, apiKey, activity, resultLauncher, errorCallback);
        // Example: an issuer whose path is /realms/x becomes
        // /realms/x/.well-known/openid-configuration, since appendPath adds each segment after the
        // issuer's own path.
        Uri discoveryUri = issuerUri.buildUpon().appendPath(".well-known").appendPath("openid-configuration").build();
        net.openid.appauth.connectivity.ConnectionBuilder connectionBuilder = environment.connectionBuilder;
        // Fetch the OpenID configuration; the launcher starts the login once it arrives
        AuthorizationServiceConfiguration.fetchFromUrl(discoveryUri, loginLauncher, connectionBuilder);
    }

    /**
     * Push registration under the name the sign-up flow calls it by.
     */
    public final void activateUser(Function1<? super Boolean, Unit> onSuccessCallback) {
        registerPushToken(onSuccessCallback);
    }

    /**
     * The identity provider login under the name the login screen starts it by.
     */
    public final void signInWithIdp(Activity activity, androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher, String apiKey, Function1<? super Throwable, Unit> errorCallback) {
        startIdpLogin(activity, resultLauncher, apiKey, errorCallback);
    }

    /**
     * The identity provider login under the name the landing screen starts it by.
     */
    public final void authenticate(Activity activity, androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher, String apiKey, Function1<? super Throwable, Unit> errorCallback) {
        startIdpLogin(activity, resultLauncher, apiKey, errorCallback);
    }

    /**
     * Finishes the identity-provider login from the redirect Intent: AppAuth exchanges the
     * authorization code for a token, and the backend then logs in with that token. A null Intent
     * or an empty token reports through errorCallback, with the exchange error if there is one and
     * an AuthSecurityException otherwise.
     */
    public final void handleIdpLoginResult(Intent data, final Function2<? super AuthType, ? super User, Unit> idpAuthIsSuccessCallback, final Function1<? super Throwable, Unit> errorCallback) {
        if (data != null) {
            AuthServiceHolder idpSession = (AuthServiceHolder) lazyIdpSession$delegate.getValue();
            // Receives the exchange outcome as (token, error) through AuthResultCallback; the 2
            // passed to Lambda's constructor is its arity.
            final class TokenExchangeHandler extends Lambda<Unit> implements Function2<String, Throwable, Unit> {
                @Override
                public Unit invoke(String first, Throwable second) {
                    String token = (String) first;
                    Throwable error = (Throwable) second;
                    // A null or empty token counts as failure even when no error came with it.
                    if (token != null && token.length() != 0) {
                        SocialAuthManager manager = SocialAuthManager.this;
                        DisposableManager disposableManager = manager.disposables;
                        UserRepository userController = manager.userController;
                        Object api = ApiClient.getClient(userController.getClientWithToken())
                                .create(UserApi.class);
                        // The token is sent with the platform tag android. Results are observed on
                        // io, so UserApiKeyHandler and LoginErrorHandler are called on an io
                        // thread, and the latter passes failures to errorCallback.
                        Disposable subscribe = ((UserApi) api).loginWithIdp(new IdpLoginRequest(token, "android")).toObservable().subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io()).subscribe(new UserApiKeyHandler<>(manager, idpAuthIsSuccessCallback, errorCallback),
                                new LoginErrorHandler<>(errorCallback::invoke));
                        disposableManager.addDisposable(subscribe);
                    } else {
                        errorCallback.invoke(error == null ? new AuthSecurityException() : error);
                    }
                    return Unit.INSTANCE;
                }

                public TokenExchangeHandler() {
                    super(2);
                }
            }
            TokenExchangeHandler exchangeHandler = new TokenExchangeHandler();
            // Build the authorization code exchange request from the returned intent
            AuthorizationResponse authResponse = AuthorizationResponse.fromIntent(data);
            // If the Intent holds no authorization response, neither callback runs.
            if (authResponse != null) {
                // The exchange cannot be built without an authorization code.
                // An empty request scope becomes null.
                // The code exchange requires the redirect URI from the original request.
                TokenRequest tokenRequest = authResponse.createTokenExchangeRequest(Collections.<String, String>emptyMap());
                AuthorizationService authService = idpSession.authService;
                // With no authService in the session, no request is sent and no callback runs.
                if (authService != null) {
                    AuthResultCallback resultCallback = new AuthResultCallback(idpSession, exchangeHandler);
                    // NoClientAuthentication adds no client secret to the token request;
                    // AuthResultCallback passes the outcome on to exchangeHandler.
                    authService.performTokenRequest(tokenRequest, NoClientAuthentication.INSTANCE, resultCallback);
                }
            }
        } else {
            errorCallback.invoke(new AuthSecurityException());
        }
    }

    /**
     * Stores apiKey and idpInfo as a TokenEntity on the io scheduler and reports through
     * onSuccess, which may be null: true after the insert completes and false after it fails.
     */
    public final void saveToken(String apiKey, String idpInfo, Function1<? super Boolean, Unit> onSuccess) {
        Completable insertToken = this.tokenDao.insert(new TokenEntity(apiKey, idpInfo));
        // If the DAO returns no Completable, nothing runs and onSuccess is never called.
        if (insertToken != null) {
            Completable subscribed = insertToken.subscribeOn(Schedulers.io());
            TokenInsertedAction insertedAction = new TokenInsertedAction(onSuccess);
            TokenInsertFailureConsumer failureConsumer = new TokenInsertFailureConsumer<>(onSuccess);
            // The empty subscribe handlers consume completion and error, so a failed insert stops
            // at the callback rather than reaching RxJava's global error handler; this
            // subscription is not added to disposables.
            subscribed.doOnComplete(insertedAction).doOnError(failureConsumer).subscribe(() -> { }, error -> { });
        }
    }
}
