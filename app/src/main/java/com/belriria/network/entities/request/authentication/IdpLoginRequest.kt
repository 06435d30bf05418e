/*
 * Login request body holding idpToken and platform, both nullable and null by default.
 */
package com.belriria.network.entities.request.authentication

data class IdpLoginRequest(
    var idpToken: String? = null,
    var platform: String? = null
)
