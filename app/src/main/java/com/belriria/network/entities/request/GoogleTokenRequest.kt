/*
 * Holds the OAuth 2.0 authorization-code token exchange parameters, named in snake_case as that
 * standard spells them.
 */
package com.belriria.network.entities.request

data class GoogleTokenRequest(
    var grant_type: String? = null,
    var client_id: String? = null,
    var client_secret: String? = null,
    var redirect_uri: String? = null,
    var code: String? = null
)
