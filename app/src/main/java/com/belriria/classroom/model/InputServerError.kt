/*
 * Holds per-field error flags; null means no flag was given.
 */
package com.belriria.classroom.model

data class InputServerError(
    val usernameError: Boolean? = null,
    val emailError: Boolean? = null,
    val passwordError: Boolean? = null

)
