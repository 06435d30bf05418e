/*
 * Pairs a general token with a separate chat token, either of which may be null.
 */
package com.belriria.network.entities

data class Token(
    var token: String?,
    var tokenForChat: String?
)
