/*
 * Updates the user's full name and email; each defaults to null.
 */
package com.belriria.network.entities.request

data class ChangeUserDataRequest(
        var fullName: String?= null,
        var email: String?= null)
