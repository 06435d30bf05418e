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

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.auth.security.AuthServiceHolder;
import app.auth.security.AuthSecurityException;
import app.auth.security.AuthResultCallback;
import app.auth.security.OAuthLoginLauncher;
import app.network.api.UserApi;
import app.data.config.IdpEnvironment;
import app.data.repository.HttpClients;
import app.data.repository.UserRepository;
import app.database.dao.DeviceDao;
import app.database.dao.TokenDao;
import app.database.entity.DeviceEntity;
import app.database.entity.TokenEntity;
import app.rx.DisposableManager;
import app.push.token.TokenCallback;
import app.util.CodeHelpers;

/**
 * Runs Google sign-in through Firebase and login through an OpenID Connect identity provider, then
 * fetches the profile, settings and usage statistics and registers the push device. Most
 * subscriptions are handed to disposables; the local token and device inserts are not.
 */
public final class SocialAuthManager {

    public e.f.f callbackManager;
    public e.h.a.d.b.a.e.a googleSignInClient;
    public UserRepository userController;
    public String serverClientId;
    public IdpLoginInfo idpLoginInfo;
    /**
     * startIdpLogin and handleIdpLoginResult both read their AuthServiceHolder through this
     * delegate, whose value comes from IdpSessionFactory.
     */
    public final t.g lazyIdpSession$delegate = g0.c.t.j.c.s2(IdpSessionFactory.INSTANCE);
    public t.z.b.l<? super SocialAuthErrorType, t.s> errorCallback;
    public t.z.b.a<t.s> completionCallback;
    public final DisposableManager disposables = new DisposableManager();
    public final TokenDao tokenDao;
    public final DeviceDao deviceDao;
    public t.z.b.p<? super IdpLoginInfo, ? super User, t.s> idpAuthSuccessCallback;

    /**
     * Reads the Google account, signs in to Firebase with its ID token, then exchanges the
     * account's server auth code for Google tokens. Only the exception thrown while reading the
     * task reaches onFailure, which may be null.
     */
    public final void handleGoogleSignInResult(final e.h.a.d.m.i<GoogleSignInAccount> task, t.z.b.a<t.s> onFailure, final String language) {
        try {
            final FirebaseAuth auth = FirebaseAuth.getInstance();
            final GoogleSignInAccount account = task.j(e.h.a.d.e.m.b.class);
            // A null account leaves both the ID token and the server auth code null, and the
            // credential is still built.
            String idToken = account != null ? account.q : null;
            e.h.b.o.s credential = new e.h.b.o.s(idToken, null);
            auth.a(credential).b(new e.h.a.d.m.d<Object>() {
                @Override
                public final void a(e.h.a.d.m.i<Object> signInTask) {
                    if (task.l()) {
                        e.h.b.o.p currentUser = auth.f;
                        SocialAuthManager manager = SocialAuthManager.this;
                        String serverAuthCode = account != null ? account.u : null;
                        DisposableManager disposableManager = manager.disposables;
                        UserRepository userController = manager.userController;
                        String serverClientId = manager.serverClientId;
                        ApiClient apiClient = ApiClient.INSTANCE;
                        // Dedicated client for exchanging the server auth code at Google
                        j0.c0_2 httpClient = HttpClients.getHttpClient(userController, null, 1, null);
                        e.l.a.g0_2.a moshiBuilder = new e.l.a.g0_2.a();
                        moshiBuilder.b(ApiClient.NULL_TO_EMPTY_STRING_ADAPTER.INSTANCE);
                        moshiBuilder.a(new e.l.a.l0.a.b());
                        moshiBuilder.c(Date.class, new e.l.a.j0.b().d());
                        e.l.a.g0_2 moshi = new e.l.a.g0_2(moshiBuilder);
                        // A separate Retrofit client aimed at Google's API host rather than the
                        // backend used by ApiClient, because translateAuthToken is sent there.
                        m0.d0_2.b retrofitBuilder = CodeHelpers.newRetrofitBuilder("https://www.googleapis.com", httpClient);
                        m0.i0.a.h callAdapterFactory = m0.i0.a.h.b();
                        // Same "factory == null" check Retrofit itself applies to added factories.
                        retrofitBuilder.e.add(Objects.requireNonNull(callAdapterFactory, "factory == null"));
                        m0.j0.a.a converterFactory = m0.j0.a.a.c(moshi);
                        g0.c.k<GoogleTokenResponse> tokenResponse = ((UserApi) CodeHelpers
                                .buildAndCreate(retrofitBuilder.d, Objects.requireNonNull(converterFactory, "factory == null"), retrofitBuilder,
                                "Retrofit.Builder()\n     \u2026hi))\n            .build()", UserApi.class,
                                "ApiClient.getClientForGo\u2026eate(UserApi::class.java)"))
                                .translateAuthToken(new GoogleTokenRequest("authorization_code", serverClientId, "YOUR_CLIENT_SECRET", null,
                                serverAuthCode)).j(g0.c.v.a.b_4);
                        // The token response goes to GoogleTokenConsumer together with the
                        // language, and errors go to GoogleTokenErrorConsumer.
                        g0.c.q.b subscribe = tokenResponse.k().j(g0.c.v.a.b_4).a(g0.c.v.a.b_4)
                                .f(new GoogleTokenConsumer<>(manager, language), GoogleTokenErrorConsumer.INSTANCE, g0.c.t.b.a.b, g0.c.t.b.a.c_3);
                        disposableManager.addDisposable(subscribe);
                    } else {
                        // This branch only logs; onFailure is not called here.
                        Log.w("tag", "signInWithCredential:failure", task.h());
                    }
                }
            });
        } catch (e.h.a.d.e.m.b e2) {
            if (onFailure != null) {
                t.s unused = onFailure.o();
            }
            Log.w(BaseApplication.class.getSimpleName(),
                    CodeHelpers.stringBuilderOf("signInResult:failed code=").append(e2.getMessage()).toString());
        }
    }

    /**
     * On success, the settings and usage-statistics fetches start before the user reaches the
     * callback. On error, only ProfileErrorConsumer prints, and the callback never runs.
     */
    public final void fetchUserProfile(final t.z.b.l<? super User, t.s> userFetchedCallback) {
        DisposableManager disposableManager = this.disposables;
        g0.c.q.b subscribe = this.userController.getProfile()
                .j(g0.c.v.a.b_4)
                .f(g0.c.p.a.a.a())
                .h(new g0.c.s.b() {
                    @Override
                    public void g(Object o) {
                        User user = (User) o;
                        // Settings are fetched without a callback, so they are only saved.
                        fetchUserSettings$default(SocialAuthManager.this, null, 1);
                        SocialAuthManager.this.fetchUsageStatistics();
                        userFetchedCallback.u(user);
                    }
                }, ProfileErrorConsumer.INSTANCE);
        disposableManager.addDisposable(subscribe);
    }

    /**
     * Keeps only allInvitedStudentCount, which may be null. A failed request leaves the previous
     * usageStatistics in place.
     */
    public final void fetchUsageStatistics() {
        DisposableManager disposableManager = this.disposables;
        g0.c.q.b s = this.userController.fetchUsageStatistics().j(g0.c.v.a.b_4)
                .f(g0.c.p.a.a.a())
                .h(new g0.c.s.b() {
                    @Override
                    public void g(Object o) {
                        UsageStatisticsResponse response = (UsageStatisticsResponse) o;
                        UserRepository userController = SocialAuthManager.this.userController;
                        Integer allInvitedStudentCount = response.getAllInvitedStudentCount();
                        userController.usageStatistics = new UsageStatistics(allInvitedStudentCount);
                    }
                }, UsageStatsErrorConsumer.INSTANCE);
        disposableManager.addDisposable(s);
    }

    /**
     * Uses getAuthHttpClient, unlike the login requests. settingsCallback is optional.
     */
    public final void fetchUserSettings(final g0.c.s.b<UserSettings> settingsCallback) {
        DisposableManager disposableManager = this.disposables;
        UserRepository userController = this.userController;
        Object api = ApiClient.getClient$default(ApiClient.INSTANCE, HttpClients.getAuthHttpClient(userController, null, 1, null), null, 2)
                .b(UserApi.class);
        g0.c.q.b subscribe = ((UserApi) api).getUserSettings()
                .j(g0.c.v.a.b_4)
                .f(g0.c.p.a.a.a())
                .h(new g0.c.s.b() {
                    @Override
                    public void g(Object o) {
                        UserSettings settings = (UserSettings) o;
                        // The callback sees the settings before saveUserSettings stores them.
                        if (settingsCallback != null) {
                            settingsCallback.g(settings);
                        }
                        SocialAuthManager.this.userController.saveUserSettings(settings);
                    }
                }, UserSettingsErrorConsumer.INSTANCE);
        disposableManager.addDisposable(subscribe);
    }

    /**
     * Ignores both settingsCallback and mask and always passes a null callback.
     */
    public static void fetchUserSettings$default(SocialAuthManager socialAuthManager, g0.c.s.b settingsCallback, int mask) {
        int defaultMask = mask & 1;
        socialAuthManager.fetchUserSettings(null);
    }

    /**
     * Builds sign-in options from GoogleSignInOptions.y with extra scopes and server_client_id,
     * and replaces googleSignInClient on every call. The client id passed to the checks on 198 and
     * 201 must equal any id already present in the defaults.
     */
    public final void configureGoogleSignIn(Context context) {
        this.serverClientId = context.getString(R.string.server_client_id);
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.y;
        new HashSet<>();
        new HashMap<>();
        d0.y.w.q(googleSignInOptions);
        ArrayList defaultScopes = googleSignInOptions.p;
        HashSet hashSet = new HashSet<>(defaultScopes);
        String existingClientId = googleSignInOptions.u;
        Account account = googleSignInOptions.q;
        String extraOption = googleSignInOptions.v;
        Map<Integer, e.h.a.d.b.a.e.c.a> optionsMap = GoogleSignInOptions.A(googleSignInOptions.w_2);
        String trailingOption = googleSignInOptions.x;
        hashSet.add(GoogleSignInOptions.A);
        hashSet.add(GoogleSignInOptions.z);
        String string = context.getString(R.string.server_client_id);
        d0.y.w.l(string);
        d0.y.w.g(existingClientId == null || existingClientId.equals(string), "two different server client ids provided");
        String string2 = context.getString(R.string.server_client_id);
        d0.y.w.l(string2);
        d0.y.w.g(string == null || string.equals(string2), "two different server client ids provided");
        // C and D are never kept together; D wins.
        if (hashSet.contains(GoogleSignInOptions.D) && hashSet.contains(GoogleSignInOptions.C)) {
            hashSet.remove(GoogleSignInOptions.C);
        }
        // A and z were just added and only C can be removed, so the set is never empty here and B
        // is always added.
        if (account == null || !hashSet.isEmpty()) {
            hashSet.add(GoogleSignInOptions.B);
        }
        // The server client id comes from string2, which the check above ties to string.
        GoogleSignInOptions googleSignInOptions2 = new GoogleSignInOptions(3, new ArrayList(hashSet), account, true, true, false, string2, extraOption, optionsMap, trailingOption);
        d0.y.w.q(googleSignInOptions2);
        this.googleSignInClient = new e.h.a.d.b.a.e.a(context, googleSignInOptions2);
    }

    /**
     * Fetches the FCM token. For a non-null token, it stores a DeviceEntity locally and registers
     * the device at the backend. A null token does nothing.
     */
    public final void registerPushToken(t.z.b.l<? super Boolean, t.s> onSuccessCallback) {
        g0.c.s.b tokenHandler = new g0.c.s.b() {
            @Override
            public void g(Object o) {
                String fcmToken = (String) o;
                Context context = e.f.n.b();
                PackageManager packageManager = context.getPackageManager();
                e.f.m0.b0.f();
                Context applicationContext = e.f.n.k;
                String packageName = applicationContext.getPackageName();
                t.z.c.s packageInfoRef = new t.z.c.s<>();
                packageInfoRef.o = null;
                // A lookup failure is only printed; versionName then falls back to "".
                try {
                    packageInfoRef.o = packageManager.getPackageInfo(packageName, 0);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (fcmToken != null) {
                    SocialAuthManager manager = SocialAuthManager.this;
                    // Store the token locally before registering the device at the backend
                    g0.c.b insertDevice = manager.deviceDao.insertDevice(new DeviceEntity(0L, fcmToken, 1));
                    // When the DAO returns null, the local save is skipped but backend
                    // registration still runs.
                    if (insertDevice != null) {
                        g0.c.b subscribed = insertDevice.e(g0.c.v.a.b_4);
                        DeviceSavedAction savedAction = DeviceSavedAction.INSTANCE;
                        g0.c.s.b<Object> emptyConsumer = g0.c.t.b.a.c_3;
                        g0.c.s.a emptyAction = g0.c.t.b.a.b;
                        g0.c.b withComplete = subscribed.b(emptyConsumer, emptyConsumer, savedAction, emptyAction, emptyAction, emptyAction);
                        DeviceSaveErrorConsumer errorConsumer = DeviceSaveErrorConsumer.INSTANCE;
                        g0.c.s.b<Object> emptyConsumer2 = g0.c.t.b.a.c_3;
                        g0.c.s.a emptyAction2 = g0.c.t.b.a.b;
                        // This local save is subscribed directly and never added to disposables.
                        withComplete.b(emptyConsumer2, errorConsumer, emptyAction2, emptyAction2, emptyAction2, emptyAction2).c(new g0.c.t.d.g());
                    }
                    SocialAuthManager manager2 = SocialAuthManager.this;
                    DisposableManager disposableManager = manager2.disposables;
                    UserRepository userController = manager2.userController;
                    String model = Build.MODEL;
                    PackageInfo packageInfo = (PackageInfo) packageInfoRef.o;
                    String versionName;
                    // Missing package info or a missing versionName sends "" as the version.
                    if (packageInfo == null || (versionName = packageInfo.versionName) == null) {
                        versionName = "";
                    }
                    g0.c.q.b subscribe = userController.registerDevice(fcmToken, model, versionName).j(g0.c.v.a.b_4).f(g0.c.v.a.b_4)
                            .h(new DeviceRegisteredConsumer<>(this, fcmToken, packageInfoRef), new DeviceRegisterErrorConsumer<>(this, fcmToken, packageInfoRef));
                    disposableManager.addDisposable(subscribe);
                }
            }
        };
        FirebaseMessaging messaging = FirebaseMessaging.a();
        messaging.c.j().e(e.h.b.b0.j.a).b(new TokenCallback<>(tokenHandler));
    }

    /**
     * Dispatches to the callback registered for requestCode on callbackManager, and falls back to
     * the static map read under the class lock. Unknown codes and a null callbackManager are
     * ignored.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        e.f.f callbackManager = this.callbackManager;
        if (callbackManager != null) {
            e.f.m0.d.a callback = ((e.f.m0.d) callbackManager).a.get(requestCode);
            if (callback != null) {
                callback.a(resultCode, data);
            } else {
                Integer key = requestCode;
                e.f.m0.d.a staticCallback;
                synchronized (e.f.m0.d.class) {
                    staticCallback = e.f.m0.d.b.get(key);
                }
                if (staticCallback != null) {
                    staticCallback.a(resultCode, data);
                }
            }
        }
    }

    public SocialAuthManager(TokenDao tokenDao, DeviceDao deviceDao, UserRepository userController) {
        this.tokenDao = tokenDao;
        this.deviceDao = deviceDao;
        this.userController = userController;
    }

    /**
     * Fetches the provider's discovery document asynchronously. OAuthLoginLauncher starts the
     * login when it arrives and reports failures to errorCallback.
     */
    public final void startIdpLogin(Activity activity, d0.a.e.c<Intent> resultLauncher, String apiKey, t.z.b.l<? super Throwable, t.s> errorCallback) {
        AuthServiceHolder idpSession = (AuthServiceHolder) lazyIdpSession$delegate.getValue();
        IdpEnvironment environment = IdpEnvironment.INSTANCE;
        Uri issuerUri = Uri.parse("https://idp.e-kreta.hu");
        OAuthLoginLauncher loginLauncher = new OAuthLoginLauncher(idpSession, apiKey, activity, resultLauncher, errorCallback);
        // An issuer of "<issuer>" becomes "<issuer>/.well-known/openid-configuration".
        Uri discoveryUri = issuerUri.buildUpon().appendPath(".well-known").appendPath("openid-configuration").build();
        i0.a.a.z.b connectionBuilder = i0.a.a.z.b.a_5;
        t.a.a.a.u0.m.l1.a.q(discoveryUri, "openIDConnectDiscoveryUri cannot be null");
        t.a.a.a.u0.m.l1.a.q(loginLauncher, "callback cannot be null");
        t.a.a.a.u0.m.l1.a.q(connectionBuilder, "connectionBuilder must not be null");
        // Fetch the OpenID configuration; the launcher starts the login once it arrives
        new i0.a.a.h.a(discoveryUri, connectionBuilder, loginLauncher).execute(new Void[0]);
    }

    /**
     * Turns the returned intent into an authorization-code exchange and then into a backend login.
     * A null intent reports AuthSecurityException. An unparsable intent or a null authService ends
     * silently, and the IllegalStateExceptions below reach the caller rather than errorCallback.
     */
    public final void handleIdpLoginResult(Intent data, final t.z.b.p<? super IdpLoginInfo, ? super User, t.s> idpAuthIsSuccessCallback, final t.z.b.l<? super Throwable, t.s> errorCallback) {
        if (data != null) {
            AuthServiceHolder idpSession = (AuthServiceHolder) lazyIdpSession$delegate.getValue();
            final class TokenExchangeHandler extends t.z.c.j implements t.z.b.p {
                @Override
                public Object t(Object first, Object second) {
                    String token = (String) first;
                    Throwable error = (Throwable) second;
                    // A null or empty token is reported as the given error, or as
                    // AuthSecurityException when the error is null too.
                    if (token != null && token.length() != 0) {
                        SocialAuthManager manager = SocialAuthManager.this;
                        DisposableManager disposableManager = manager.disposables;
                        UserRepository userController = manager.userController;
                        Object api = ApiClient.getClient$default(ApiClient.INSTANCE, HttpClients.getHttpClient(userController, null, 1, null), null, 2)
                                .b(UserApi.class);
                        g0.c.q.b subscribe = ((UserApi) api).loginWithIdp(new IdpLoginRequest(token, "android")).k().j(g0.c.v.a.b_4)
                                .a(g0.c.v.a.b_4).f(new IdpLoginConsumer<>(manager, idpAuthIsSuccessCallback, errorCallback),
                                new IdpLoginErrorConsumer<>(errorCallback), g0.c.t.b.a.b, g0.c.t.b.a.c_3);
                        disposableManager.addDisposable(subscribe);
                    } else {
                        errorCallback.u(error == null ? new AuthSecurityException() : error);
                    }
                    return t.s.a;
                }

                public TokenExchangeHandler() {
                    super(2);
                }
            }
            TokenExchangeHandler exchangeHandler = new TokenExchangeHandler();
            // Build the authorization code exchange request from the returned intent
            i0.a.a.f authResponse = i0.a.a.f.d(data);
            if (authResponse != null) {
                Map<String, String> additionalParams = Collections.emptyMap();
                t.a.a.a.u0.m.l1.a.q(additionalParams, "additionalExchangeParameters cannot be null");
                // The exchange cannot be built without an authorization code.
                if (authResponse.d == null) {
                    throw new IllegalStateException("authorizationCode not available for exchange request");
                }
                i0.a.a.e_2 authRequest = authResponse.a_5;
                i0.a.a.h configuration = authRequest.a_5;
                String clientId = authRequest.b;
                if (configuration == null) {
                    throw new NullPointerException();
                }
                t.a.a.a.u0.m.l1.a.o(clientId, "clientId cannot be null or empty");
                new LinkedHashMap<>();
                t.a.a.a.u0.m.l1.a.o("authorization_code", "grantType cannot be null or empty");
                Uri redirectUri = authResponse.a_5.h_2;
                if (redirectUri != null) {
                    t.a.a.a.u0.m.l1.a.q(redirectUri.getScheme(), "redirectUri must have a scheme");
                }
                String codeVerifier = authResponse.a_5.l_2;
                if (codeVerifier != null) {
                    i0.a.a.l.a(codeVerifier);
                }
                String authorizationCode = authResponse.d;
                if (authorizationCode != null) {
                    t.a.a.a.u0.m.l1.a.o(authorizationCode, "authorization code must not be empty");
                }
                Map<String, String> exchangeParams = t.a.a.a.u0.m.l1.a.m(additionalParams, i0.a.a.w.k);
                String requestScope = authResponse.a_5.k;
                // An empty request scope becomes null.
                String scope = TextUtils.isEmpty(requestScope) ? null : requestScope;
                t.a.a.a.u0.m.l1.a.q(authorizationCode, "authorization code must be specified for grant_type = authorization_code");
                // The code exchange requires the redirect URI from the original request.
                if (redirectUri == null) {
                    throw new IllegalStateException("no redirect URI specified on token request for code exchange");
                }
                i0.a.a.w tokenRequest = new i0.a.a.w(configuration, clientId, scope, "authorization_code", redirectUri, null, authorizationCode, null, codeVerifier,
                        Collections.unmodifiableMap(exchangeParams), null);
                i0.a.a.g authService = idpSession.authService;
                // Without an authService, no exchange starts and neither callback runs.
                if (authService != null) {
                    AuthResultCallback resultCallback = new AuthResultCallback(idpSession, exchangeHandler);
                    i0.a.a.u clientAuthentication = i0.a.a.u.a;
                    authService.a();
                    i0.a.a.a0.a.a("Initiating code exchange request to %s", tokenRequest.a.b_4);
                    i0.a.a.a appAuthConfiguration;
                    new i0.a.a.g.a(tokenRequest, clientAuthentication, (appAuthConfiguration = authService.b_4).b_4, i0.a.a.v.a, resultCallback,
                            appAuthConfiguration.c).execute(new Void[0]);
                }
            }
        } else {
            errorCallback.u(new AuthSecurityException());
        }
    }

    /**
     * Reports true once the insert completes and false on failure. onSuccess may be null, and a
     * null Completable from the DAO means neither is reported.
     */
    public final void saveToken(String apiKey, String idpInfo, t.z.b.l<? super Boolean, t.s> onSuccess) {
        g0.c.b insertToken = this.tokenDao.insertToken(new TokenEntity(apiKey, idpInfo));
        if (insertToken != null) {
            g0.c.b subscribed = insertToken.e(g0.c.v.a.b_4);
            TokenInsertedAction insertedAction = new TokenInsertedAction(onSuccess);
            g0.c.s.b<Object> emptyConsumer = g0.c.t.b.a.c_3;
            g0.c.s.a emptyAction = g0.c.t.b.a.b;
            g0.c.b withComplete = subscribed.b(emptyConsumer, emptyConsumer, insertedAction, emptyAction, emptyAction, emptyAction);
            TokenInsertFailureConsumer failureConsumer = new TokenInsertFailureConsumer<>(onSuccess);
            g0.c.s.b<Object> emptyConsumer2 = g0.c.t.b.a.c_3;
            g0.c.s.a emptyAction2 = g0.c.t.b.a.b;
            withComplete.b(emptyConsumer2, failureConsumer, emptyAction2, emptyAction2, emptyAction2, emptyAction2).c(new g0.c.t.d.g());
        }
    }

    /**
     * Ignores callback and mask and always passes a null callback.
     */
    public static void saveToken$default(SocialAuthManager socialAuthManager, String apiKey, String idpInfo, t.z.b.l callback, int mask) {
        int defaultMask = mask & 4;
        socialAuthManager.saveToken(apiKey, idpInfo, null);
    }
}
