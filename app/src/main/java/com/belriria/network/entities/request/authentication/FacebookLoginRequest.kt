/*
 * Data holder with one optional Facebook auth token, null by default.
 */
package com.belriria.network.entities.request.authentication

data class FacebookLoginRequest (
    var facebookAuthToken: String? = null
)
