package app.auth.security;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives the token response of the code exchange and hands its id token (or null) and the error
 * (or null) on. The AppAuth service is not needed after this, so it is disposed of.
 */
public final class AuthResultCallback implements AuthorizationService.TokenResponseCallback {
    public final AuthServiceHolder holder;
    public final Function2<? super String, ? super Throwable, Unit> callback;

    public AuthResultCallback(AuthServiceHolder holder, Function2<? super String, ? super Throwable, Unit> callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onTokenRequestCompleted(TokenResponse response, AuthorizationException exception) {
        AuthorizationService authService = holder.authService;
        if (authService != null) {
            authService.dispose();
            holder.authService = null;
        }
        callback.invoke(response != null ? response.idToken : null, exception);
    }
}
