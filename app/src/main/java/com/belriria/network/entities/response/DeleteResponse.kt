/*
 * Wraps a single nullable deleted flag, which is null until a value is assigned.
 */
package com.belriria.network.entities.response

data class DeleteResponse(
        var deleted: Boolean? = null
)
