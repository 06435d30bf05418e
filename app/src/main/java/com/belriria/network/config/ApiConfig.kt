package com.belriria.network.config

import app.data.repository.ApiRepository

/**
 * The language sent with every request (Accept-Language). The request handler reads it from
 * ApiRepository.clientSecret, so that is where it is kept.
 */
object ApiConfig {
    var language: String?
        get() = ApiRepository.clientSecret
        set(value) {
            ApiRepository.clientSecret = value
        }
}
