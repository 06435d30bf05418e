/*
 * The snake_case property names match the token JSON keys directly, so no @Json renaming is
 * needed; every field defaults to null.
 */
package com.belriria.network.entities.response

data class GoogleTokenResponse(
        var expires_in: Int? = null,
        var token_type: String? = null,
        var refresh_token: String? = null,
        var id_token: String? = null,
        var access_token: String? = null
)
