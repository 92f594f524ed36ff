package shared

import androidx.compose.ui.util.packFloats
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** Static factories that R8 merged into one holder. */
object Factories {
    /** MediaType.get(string) (okhttp3). */
    @JvmStatic
    fun parseContentType(value: String): MediaType = value.toMediaType()

    /** Offset(x, y) in its packed form (x's float bits high, y's low). */
    @JvmStatic
    fun packOffset(x: Float, y: Float): Long = packFloats(x, y)
}
