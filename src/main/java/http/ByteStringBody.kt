/*
 * Sends a fixed ByteString as an okhttp request body.
 */
package http

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString

/** The request body that okhttp's RequestBody.create(contentType, byteString) builds. */
class ByteStringBody(private val contentType: MediaType?, private val content: ByteString) : RequestBody() {
    override fun contentType(): MediaType? = contentType

    /**
     * The exact byte count, so okhttp can send a fixed length.
     */
    override fun contentLength(): Long = content.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        // Writes the whole content each time without consuming it.
        sink.write(content)
    }
}
