package app.storage

import androidx.datastore.core.Serializer
import app.fonts.FontSettings
import fontsettings.CustomFontSettingsSerializer

/** The file and serializer of a typed data store; [kind] 5 is the custom font settings store. */
class StoreFileProvider(kind: Int) {
    val fileName: String
    val serializer: Serializer<FontSettings>

    init {
        when (kind) {
            5 -> {
                fileName = "customfontsettings.pb"
                serializer = CustomFontSettingsSerializer
            }
            else -> throw IllegalArgumentException("Unknown data store kind: $kind")
        }
    }
}
