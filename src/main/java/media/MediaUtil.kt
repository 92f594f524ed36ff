package media

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util

/** media3's date-time parsing. */
@OptIn(UnstableApi::class)
object MediaUtil {
    /** An xs:dateTime ("2024-05-01T10:00:00Z") as epoch ms; Util.parseXsDateTime. */
    @JvmStatic
    fun parseDateTime(value: String?): Long = Util.parseXsDateTime(value ?: throw IllegalArgumentException("no date-time"))
}
