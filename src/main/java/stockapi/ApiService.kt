package stockapi

/** The Unsplash search API (Retrofit). */
typealias ApiService = unsplash.api.ApiService
