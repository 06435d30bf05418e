package app.auth.security;

import net.openid.appauth.AuthorizationService;

/**
 * Keeps the AppAuth service of the current identity provider login, from the authorization
 * request (OAuthLoginLauncher) to the code exchange (SocialAuthManager.handleIdpLoginResult).
 */
public final class AuthServiceHolder {
    public AuthorizationService authService;

    public AuthServiceHolder() {
    }
}
