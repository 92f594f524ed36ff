package wrap

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap

/** Converts loaded data into what Compose draws: a Bitmap becomes an ImageBitmap, anything else stays. */
object Converters {
    @JvmStatic
    fun convert(data: Any?): Any? = if (data is Bitmap) data.asImageBitmap() else data
}
