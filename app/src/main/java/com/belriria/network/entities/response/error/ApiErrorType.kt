/*
 * Lists the error types an API error can report; ApiErrorResponse matches its type string to these
 * by exact, case-sensitive name.
 */
package com.belriria.network.entities.response.error

enum class ApiErrorType {
    EMAIL_NOT_VALID,
    INVALID_TOKEN,
    EMAIL_EXISTS,
    PASSWORD_VALIDATION_ERROR_MIN,
    PASSWORD_VALIDATION_ERROR_MAX,
    PASSWORD_VALIDATION_ERROR_DIGITS,
    PASSWORD_VALIDATION_ERROR_LOWERCASE,
    PASSWORD_VALIDATION_ERROR_SPACES,
    NO_EMAIL_ADDRESS,
    WRONG_PASSWORD,
    ALREADY_MEMBER,
    IDP_ROLE_ERROR
}
