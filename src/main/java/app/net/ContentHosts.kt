package app.net

import java.net.URI

/**
 * Where the content services are reached. Every place that builds a service's base URL passes it
 * through [map]: when the Java system property [PROPERTY] names a server (e.g.
 * `http://127.0.0.1:8080/`), the URL goes to that server with its own path kept; otherwise it is
 * returned unchanged.
 */
object ContentHosts {
    const val PROPERTY = "sidebyside.content.server"

    @JvmStatic
    fun map(baseUrl: String): String {
        val server = System.getProperty(PROPERTY)?.trim()
        if (server.isNullOrEmpty()) return baseUrl
        val uri = URI(baseUrl)
        val path = uri.rawPath.orEmpty().ifEmpty { "/" }
        val query = uri.rawQuery?.let { "?$it" }.orEmpty()
        return server.trimEnd('/') + path + query
    }
}
