/*
 * Converts the custom font settings between a byte stream and their protobuf message for a
 * DataStore, which uses the default instance when no file has been written yet.
 */
package fontsettings

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.fonts.FontSettings
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes the custom font settings (customfontsettings.pb) as their protobuf message. */
object CustomFontSettingsSerializer : Serializer<FontSettings> {
    override val defaultValue: FontSettings
        get() = FontSettings.defaultInstance

    override suspend fun readFrom(input: InputStream): FontSettings =
        try {
            FontSettings.parseFrom(input)
        } catch (e: java.io.IOException) {
            // Wrapping the IOException in CorruptionException lets DataStore treat the file as
            // corrupt, so a configured corruption handler can replace it.
            throw CorruptionException("Cannot read the font settings.", e)
        }

    override suspend fun writeTo(t: FontSettings, output: OutputStream) {
        t.writeTo(output)
    }
}
