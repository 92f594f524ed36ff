/*
 * Calls material's TopAppBar from lowered code: colors arrive as packed Longs and elevation as a
 * raw number, and each optional parameter takes the library default when its bit in defaults is
 * set.
 */
package Q

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** R8 holder of androidx.compose.material's AppBar.kt. */
object M_2 {
    /**
     * TopAppBar(title, modifier, navigationIcon, actions, backgroundColor, contentColor,
     * elevation), lowered: colors raw, elevation raw Dp; bit i of [defaults] makes parameter i
     * take the library default.
     */
    @JvmStatic
    fun c(
        title: Function2<*, *, *>,
        modifier: Modifier?,
        navigationIcon: Function2<*, *, *>?,
        actions: Function3<*, *, *, *>?,
        backgroundColor: Long,
        contentColor: Long,
        elevation: Number,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Bit i stands for parameter i in declared order; defaults = 82 (bits 1, 4 and 6) gives a
        // plain Modifier, primarySurface and TopAppBarElevation; bit 0 is never read, so title is
        // always used.
        fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
        // The background is resolved first because the default content color is
        // contentColorFor(background); a modifier left null with bit 1 clear throws.
        val body: @Composable () -> Unit = {
            val background = if (isDefault(4)) MaterialTheme.colors.primarySurface else Color(backgroundColor.toULong())
            @Suppress("UNCHECKED_CAST")
            TopAppBar(
                title = title as @Composable () -> Unit,
                modifier = if (isDefault(1)) Modifier else modifier!!,
                navigationIcon = if (isDefault(2)) null else navigationIcon as (@Composable () -> Unit)?,
                actions = if (isDefault(3)) ({}) else actions as @Composable RowScope.() -> Unit,
                backgroundColor = background,
                contentColor = if (isDefault(5)) contentColorFor(background) else Color(contentColor.toULong()),
                elevation = if (isDefault(6)) AppBarDefaults.TopAppBarElevation else elevation.toFloat().dp,
            )
        }
        // Runs the composable lambda in the caller's composer with changed flags 0.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
