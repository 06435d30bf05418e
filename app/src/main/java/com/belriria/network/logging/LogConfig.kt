package com.belriria.network.logging

import network.client.AppConfig

/**
 * Whether debug logging (HTTP bodies, analytics events) is on; AppConfig holds the flag.
 */
object LogConfig {
    val isEnabled: Boolean
        get() = AppConfig.loggingEnabled
}
