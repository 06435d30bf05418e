/*
 * Wraps one nullable updated flag, left null unless a value is set.
 */
package com.belriria.network.entities.response

data class UpdateStatsResponse(
    var updated: Boolean? = null
)
