/*
 * Serializes a value to JSON with the Gson type adapter into an in-memory okio Buffer, then wraps
 * the bytes in a request body labeled application/json with UTF-8.
 */
package app.network.gson

import bytes.BufferOutputStream
import bytes.readByteSequence
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import conversion.ValueConverter
import http.ByteStringBody
import okhttp3.MediaType
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset
import shared.Factories
import okio.Buffer

class GsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : ValueConverter<T, ByteStringBody> {
    companion object {
        private val JSON_MEDIA_TYPE: MediaType = Factories.parseContentType("application/json; charset=UTF-8")
        private val UTF_8: Charset = Charset.forName("UTF-8")
    }

    override fun convert(value: T): ByteStringBody? {
        val buffer: Buffer = Buffer()
        val writer: Writer = OutputStreamWriter(BufferOutputStream(buffer, 0), UTF_8)
        val jsonWriter: JsonWriter = gson.newJsonWriter(writer)

        adapter.write(jsonWriter, value)
        // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its encoded
        // bytes into the buffer; reading before this could miss data.
        jsonWriter.close()

        val content = buffer.readByteSequence(buffer.size)

        return ByteStringBody(JSON_MEDIA_TYPE, content)
    }
}
