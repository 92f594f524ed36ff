package Q

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp


/** The TabRowDefaults instance (R8 field a). */
val TabRowDefaults.a: TabRowDefaults
    get() = this

/**
 * TabRowDefaults.Indicator(modifier, height, color), lowered: height raw Dp, color raw; bit 0 of
 * [defaults] modifier, bit 1 height, bit 2 color take the library default.
 */
fun TabRowDefaults.b(modifier: Modifier?, height: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
    val defaultsHolder = this
    val content: @Composable () -> Unit = {
        defaultsHolder.Indicator(
            modifier = if (defaults and 1 != 0) Modifier else modifier!!,
            height = if (defaults and 2 != 0) TabRowDefaults.IndicatorHeight else height.dp,
            color = if (defaults and 4 != 0) androidx.compose.material.LocalContentColor.current else Color(color.toULong()),
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
