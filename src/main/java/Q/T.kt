@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q

import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** R8 holder of androidx.compose.material's Colors.kt. */
object T {
    /** LocalColors. */
    @JvmField
    val a: ProvidableCompositionLocal<Colors> = LocalColors

    /** colors.contentColorFor(backgroundColor), raw colors. */
    @JvmStatic
    fun a(colors: Colors, backgroundColor: Long): Long =
        colors.contentColorFor(Color(backgroundColor.toULong())).value.toLong()
}
