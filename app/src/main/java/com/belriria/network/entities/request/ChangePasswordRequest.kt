/*
 * Holds the old and new passwords; both default to null.
 */
package com.belriria.network.entities.request

data class ChangePasswordRequest(var oldPassword: String? = null,
                                 var newPassword: String? = null)
