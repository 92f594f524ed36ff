package m6

import android.net.Uri

/** Giphy API constants: the server, the API key parameter and the content type header. */
object c_2 {
    @JvmField
    val a: Uri = Uri.parse(app.net.ContentHosts.map("https://api.giphy.com"))

    @JvmField
    val c: String = "api_key"

    @JvmField
    val e: String = "Content-Type"
}
