/*
 * Data holder for email sign-up fields where only provider must be passed, since every other field
 * defaults to null.
 */
package com.belriria.network.entities.request.authentication

data class EmailRegistrationRequest (
    var provider:String,
    var fullName: String? = null,
    var email: String? = null,
    var password: String? = null,
        var language:String? = null,
    var facebookAuthToken: String? = null
)
