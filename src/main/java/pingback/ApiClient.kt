package pingback

/** The analytics API client's settings: the API key, HTTPS, verbose logging. */
class ApiClient(@JvmField val apiKey: String, @JvmField val useHttps: Boolean, @JvmField val verbose: Boolean)
