package listitem

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local holding the ListItemStyle of list rows (a default style when none is provided). */
object ListItemStyles {
    @JvmField
    val LocalListItemStyle: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { ListItemStyle() }
}
