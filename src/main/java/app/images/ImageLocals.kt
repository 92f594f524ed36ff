package app.images

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The image-area colours provided around the home screen (null outside it). */
object ImageLocals {
    @JvmField
    val provider: ProvidableCompositionLocal<ImageParams?> = staticCompositionLocalOf { null }
}
