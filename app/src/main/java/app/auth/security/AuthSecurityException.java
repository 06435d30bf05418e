package app.auth.security;

/**
 * Any other failure of the identity provider login: no result intent, no token, or a failed
 * backend login.
 */
public final class AuthSecurityException extends SecurityException {
    public AuthSecurityException() {
        super();
    }
}
