/*
 * Bundles a device name, platform, device token and client version; every field starts as null.
 */
package com.belriria.network.entities.request

data class RegisterDeviceRequest(
    var name: String? = null,
    var platform: String? = null,
    var deviceToken: String? = null,
    var clientVersion: String? = null,
)
