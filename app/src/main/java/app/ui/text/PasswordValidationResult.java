/*
 * Results of a password check: one success value and five distinct failure reasons.
 */
package app.ui.text;

public enum PasswordValidationResult {
    PASSWORD_ERROR_MIN,
    PASSWORD_ERROR_MAX,
    PASSWORD_ERROR_DIGITS,
    PASSWORD_ERROR_LOWERCASE,
    PASSWORD_IS_CORRECT,
    PASSWORD_ERROR_SPACES
}
