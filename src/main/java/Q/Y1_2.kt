/*
 * Turns a Scaffold call that comes with a composer, two changed masks and a defaults mask into a
 * normal material Scaffold call. Each of the seventeen parameters before content has its own bit,
 * 0 to 16. When a bit is set, that parameter takes the library default; when it is clear, the
 * caller's value is used. Colors arrive as packed Longs, drawerElevation as a dp float and the FAB
 * position as an Int. All of this is worked out inside a composable lambda, because defaults such
 * as rememberScaffoldState and the MaterialTheme reads need a composition.
 */
package Q

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** R8 holder of androidx.compose.material's Scaffold.kt. */
object Y1_2 {
    /**
     * Scaffold(modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton,
     * floatingActionButtonPosition, isFloatingActionButtonDocked, drawerContent,
     * drawerGesturesEnabled, drawerShape, drawerElevation, drawerBackgroundColor,
     * drawerContentColor, drawerScrimColor, backgroundColor, contentColor, content), lowered:
     * colors raw, Dp raw, FAB position raw; bit i of [defaults] makes parameter i take the
     * library default.
     */
    @JvmStatic
    fun b(
        modifier: Modifier?,
        scaffoldState: ScaffoldState?,
        topBar: Function2<*, *, *>?,
        bottomBar: Function2<*, *, *>?,
        snackbarHost: Function3<*, *, *, *>?,
        floatingActionButton: Function2<*, *, *>?,
        floatingActionButtonPosition: Int,
        isFloatingActionButtonDocked: Boolean,
        drawerContent: Function3<*, *, *, *>?,
        drawerGesturesEnabled: Boolean,
        drawerShape: Shape?,
        drawerElevation: Float,
        drawerBackgroundColor: Long,
        drawerContentColor: Long,
        drawerScrimColor: Long,
        backgroundColor: Long,
        contentColor: Long,
        content: Function3<*, *, *, *>,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // Bit i is tested as the value 1 shl i. For example, defaults 36864 (4096 + 32768) sets
        // bits 12 and 15, so only drawerBackgroundColor and backgroundColor take defaults.
        fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
        // The two background colors are worked out first because the default drawerContentColor
        // (bit 13) and contentColor (bit 16) come from them through contentColorFor. So a
        // caller-given background still gets a matching content color. The FAB position Int is
        // matched against the hashCode of Start, Center and End, and any other value gives End. A
        // clear bit on a nullable parameter such as modifier, scaffoldState or drawerShape asserts
        // it non-null, so a null there throws. A lambda of the wrong shape fails only when
        // Scaffold calls it. drawerContent defaults to null.
        val body: @Composable () -> Unit = {
            val drawerBackground = if (isDefault(12)) MaterialTheme.colors.surface else Color(drawerBackgroundColor.toULong())
            val background = if (isDefault(15)) MaterialTheme.colors.background else Color(backgroundColor.toULong())
            @Suppress("UNCHECKED_CAST")
            Scaffold(
                modifier = if (isDefault(0)) Modifier else modifier!!,
                scaffoldState = if (isDefault(1)) rememberScaffoldState() else scaffoldState!!,
                topBar = if (isDefault(2)) ({}) else topBar as @Composable () -> Unit,
                bottomBar = if (isDefault(3)) ({}) else bottomBar as @Composable () -> Unit,
                snackbarHost = if (isDefault(4)) ({ SnackbarHost(it) }) else snackbarHost as @Composable (SnackbarHostState) -> Unit,
                floatingActionButton = if (isDefault(5)) ({}) else floatingActionButton as @Composable () -> Unit,
                floatingActionButtonPosition = if (isDefault(6)) FabPosition.End
                    else listOf(FabPosition.Start, FabPosition.Center, FabPosition.End).firstOrNull { it.hashCode() == floatingActionButtonPosition } ?: FabPosition.End,
                isFloatingActionButtonDocked = if (isDefault(7)) false else isFloatingActionButtonDocked,
                drawerContent = if (isDefault(8)) null else drawerContent as (@Composable ColumnScope.() -> Unit)?,
                drawerGesturesEnabled = if (isDefault(9)) true else drawerGesturesEnabled,
                drawerShape = if (isDefault(10)) MaterialTheme.shapes.large else drawerShape!!,
                drawerElevation = if (isDefault(11)) DrawerDefaults.Elevation else drawerElevation.dp,
                drawerBackgroundColor = drawerBackground,
                drawerContentColor = if (isDefault(13)) contentColorFor(drawerBackground) else Color(drawerContentColor.toULong()),
                drawerScrimColor = if (isDefault(14)) DrawerDefaults.scrimColor else Color(drawerScrimColor.toULong()),
                backgroundColor = background,
                contentColor = if (isDefault(16)) contentColorFor(background) else Color(contentColor.toULong()),
                content = content as @Composable (PaddingValues) -> Unit,
            )
        }
        // The lambda runs right away in the caller's composition with 0 as its changed mask.
        // Neither changed mask is passed on.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
