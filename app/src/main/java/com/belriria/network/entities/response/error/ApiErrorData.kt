/*
 * Holds the optional message carried in an API error's data.
 */
package com.belriria.network.entities.response.error

data class ApiErrorData(
        var message: String? = null
) {
    override fun toString(): String {
        return "ApiErrorData(message=$message)"
    }
}
