@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package V

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

/** R8 holder of androidx.compose.material3's ColorScheme.kt. */
object z_2 {
    /** LocalColorScheme. */
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}
