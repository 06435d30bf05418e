/*
 * Checks a password against length, digit, lowercase and surrounding-space rules, and returns the
 * first rule it breaks.
 */
package app.ui.text;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordValidator {
    public static final PasswordValidationResult validatePassword(String str) {
        boolean hasDigit = str != null ? new Regex("(?=.*[0-9])").containsMatchIn(str) : false;
        boolean hasLowercase = str != null ? new Regex("(?=.*[a-z])").containsMatchIn(str) : false;
        boolean hasMinLength = str != null ? new Regex("^.{5,}$").containsMatchIn(str) : false;
        boolean withinMaxLength = str != null ? new Regex("^.{0,20}$").containsMatchIn(str) : false;
        // Checks run in a fixed order, so one result hides any later failures. Null fails all four
        // patterns and gives PASSWORD_ERROR_MIN. "ABCDE" passes the length check and reports the
        // missing digit. "abc12" is correct, while " abc12" passes the first four checks and fails
        // the trim comparison with PASSWORD_ERROR_SPACES.
        if (!hasMinLength) {
            return PasswordValidationResult.PASSWORD_ERROR_MIN;
        }
        if (!hasDigit) {
            return PasswordValidationResult.PASSWORD_ERROR_DIGITS;
        }
        if (!hasLowercase) {
            return PasswordValidationResult.PASSWORD_ERROR_LOWERCASE;
        }
        if (!withinMaxLength) {
            return PasswordValidationResult.PASSWORD_ERROR_MAX;
        }
        if (!Intrinsics.areEqual(str, str != null ? StringsKt.trim((CharSequence) str).toString() : null)) {
            return PasswordValidationResult.PASSWORD_ERROR_SPACES;
        }
        return PasswordValidationResult.PASSWORD_IS_CORRECT;
    }
}
