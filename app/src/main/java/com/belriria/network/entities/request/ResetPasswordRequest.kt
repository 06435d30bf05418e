/*
 * Pairs a password reset code with a password; both are nullable and default to null.
 */
package com.belriria.network.entities.request

data class ResetPasswordRequest(
    var passwordResetCode: String? = null,
    var password: String? = null,
)
