package app.main.network.client

import app.data.repository.ApiRepository

/**
 * The language sent with every request (Accept-Language). The request handler reads it from
 * ApiRepository.clientSecret, so that is where it is kept.
 */
object ApiLocale {
    var language: String?
        get() = ApiRepository.clientSecret
        set(value) {
            ApiRepository.clientSecret = value
        }
}
