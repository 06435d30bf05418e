/*
 * Data holder where provider and language must be passed, while the Google token defaults to null.
 */
package com.belriria.network.entities.request.authentication

data class GoogleRegistrationRequest (
    var provider:String,
    var language:String,
    var googleAuthToken: String? = null
)
