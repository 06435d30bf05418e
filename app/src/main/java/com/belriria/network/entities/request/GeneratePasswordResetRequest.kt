/*
 * Wraps one nullable email; building it without arguments leaves the email null.
 */
package com.belriria.network.entities.request

data class GeneratePasswordResetRequest(var email: String? = null)
