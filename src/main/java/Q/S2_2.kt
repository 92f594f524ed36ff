/*
 * Calls material's TabRow for lowered callers without a default mask: null and zero arguments
 * stand for the defaults, resolved inside the caller's composer.
 */
package Q

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** R8 holder of androidx.compose.material's TabRow.kt. */
object S2_2 {
    /**
     * TabRow(selectedTabIndex, modifier, backgroundColor, contentColor, indicator, divider, tabs),
     * lowered (R8 dropped the default mask: a null modifier, indicator or divider and a 0 content
     * color take the library default). Colors raw.
     */
    @JvmStatic
    fun a(
        selectedTabIndex: Int,
        modifier: Modifier?,
        backgroundColor: Long,
        contentColor: Long,
        indicator: Function3<*, *, *, *>?,
        divider: Function2<*, *, *>?,
        tabs: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        // The background is always the given color; a content color of 0 takes
        // contentColorFor(background); a null indicator draws TabRowDefaults.Indicator offset to
        // the selected tab's position, so selectedTabIndex must index into tabPositions; a null
        // divider draws TabRowDefaults.Divider; a null modifier becomes Modifier.
        val body: @Composable () -> Unit = {
            val background = Color(backgroundColor.toULong())
            @Suppress("UNCHECKED_CAST")
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = modifier ?: Modifier,
                backgroundColor = background,
                contentColor = if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong()),
                indicator = (indicator as (@Composable (List<TabPosition>) -> Unit)?) ?: { tabPositions ->
                    TabRowDefaults.Indicator(Modifier.then(with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]) }))
                },
                divider = (divider as (@Composable () -> Unit)?) ?: { TabRowDefaults.Divider() },
                tabs = tabs as @Composable () -> Unit,
            )
        }
        // Runs the lambda in the caller's composer with changed flags 0, so TabRow compares all
        // its inputs itself.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
