/*
 * Data holder with one optional Google auth token, null by default.
 */
package com.belriria.network.entities.request.authentication

data class GoogleLoginRequest (
    var googleAuthToken: String? = null
)
