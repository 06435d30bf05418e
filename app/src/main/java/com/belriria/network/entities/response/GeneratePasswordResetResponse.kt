/*
 * Wraps a single nullable integer result, whose values are not interpreted here.
 */
package com.belriria.network.entities.response

data class GeneratePasswordResetResponse(
        var result: Int? = null
)
