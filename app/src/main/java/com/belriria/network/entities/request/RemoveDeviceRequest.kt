/*
 * Wraps a single nullable device token that is null unless it is set.
 */
package com.belriria.network.entities.request

data class RemoveDeviceRequest(
    var deviceToken: String? = null,
)
