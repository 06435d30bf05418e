/*
 * Data holder for an email and password, each nullable and null by default.
 */
package com.belriria.network.entities.request.authentication

data class EmailLoginRequest (
    var email: String? = null,
    var password: String? = null
)
