package parsing

import android.net.Uri
import java.io.InputStream
import java.io.IOException

/** Parses what was loaded from [uri]. */
interface StreamParser {
    @Throws(IOException::class)
    fun parse(uri: Uri, stream: InputStream): Any?
}
