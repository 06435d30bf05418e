/*
 * Data holder where provider and language must be passed, while the Facebook token defaults to
 * null.
 */
package com.belriria.network.entities.request.authentication

data class FacebookRegistrationRequest (
    var provider:String,
    var language:String,
    var facebookAuthToken: String? = null
)
