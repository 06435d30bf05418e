/*
 * Turns the result of AppAuth's discovery fetch into a launched authorization intent. The holder
 * is meant to be the same instance that AuthResultCallback later receives. This class creates the
 * AuthorizationService only when the holder has none, and AuthResultCallback disposes of it and
 * clears the field once the token exchange completes. So onFetchConfigurationCompleted runs before
 * the code exchange.
 */
package app.auth.security;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Collections;

import app.data.config.IdpEnvironment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;

/**
 * Receives the identity provider's discovery document, then builds the authorization-code request
 * and launches it through resultLauncher; the result goes to whoever registered the launcher. A
 * failed discovery goes to errorCallback. A non-null idTokenHint (an id token the provider issued
 * earlier) is sent along as id_token_hint.
 */
public final class OAuthLoginLauncher implements AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
    public final AuthServiceHolder holder;
    public final String idTokenHint;
    public final Activity activity;
    public final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * May be null; in that case a failed discovery is dropped and nothing is launched.
     */
    public final Function1<? super Throwable, Unit> errorCallback;

    public OAuthLoginLauncher(AuthServiceHolder holder, String idTokenHint, Activity activity,
                              ActivityResultLauncher<Intent> resultLauncher, Function1<? super Throwable, Unit> errorCallback) {
        this.holder = holder;
        this.idTokenHint = idTokenHint;
        this.activity = activity;
        this.resultLauncher = resultLauncher;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onFetchConfigurationCompleted(AuthorizationServiceConfiguration configuration, AuthorizationException exception) {
        // If discovery failed without an exception, an AuthSecurityException is reported instead,
        // so the callback always gets a non-null error.
        if (configuration == null) {
            if (errorCallback != null) {
                errorCallback.invoke(exception != null ? exception : new AuthSecurityException());
            }
            return;
        }
        IdpEnvironment environment = IdpEnvironment.INSTANCE;
        AuthorizationRequest.Builder builder = new AuthorizationRequest.Builder(configuration, environment.clientId,
                ResponseTypeValues.CODE, Uri.parse(environment.redirectUri))
                .setScope(environment.scope);
        // An empty hint is treated like null, so no id_token_hint parameter is added.
        if (idTokenHint != null && idTokenHint.length() != 0) {
            builder.setAdditionalParameters(Collections.singletonMap("id_token_hint", idTokenHint));
        }
        AuthorizationService authService = holder.authService;
        // A service still held from an earlier attempt is reused rather than replaced, so at most
        // one is kept.
        if (authService == null) {
            authService = new AuthorizationService(activity, environment.configuration);
            holder.authService = authService;
        }
        // The authorization result comes back through the launcher's registered callback, not
        // through this class.
        resultLauncher.launch(authService.getAuthorizationRequestIntent(builder.build()));
    }
}
