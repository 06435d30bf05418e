package app.main.network.client

// The same request language as ApiConfig.language.
typealias ApiLocale = com.belriria.network.config.ApiConfig
