package app.auth.security;

/**
 * The identity provider login was refused for the user's role (ApiErrorType IDP_ROLE_ERROR); the
 * screens answer it with the illegal-join popup.
 */
public final class SecurityFailureException extends SecurityException {
    public SecurityFailureException() {
        super();
    }
}
