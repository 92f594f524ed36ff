package buttons

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/** Holder of the modifier and menu helpers of Compose under an invented name. */
object ButtonComposable {

    /**
     * `modifier.shadow(elevation, shape)` in its default-argument form: bit 1 of [mask] gives the
     * default shape (RectangleShape); the other parameters always take their defaults.
     */
    @JvmStatic
    fun decorate(modifier: Modifier, elevation: Float, shape: Shape?, mask: Int): Modifier =
        modifier.shadow(Dp(elevation), if (mask and 2 != 0 || shape == null) RectangleShape else shape)

    /**
     * DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, content),
     * lowered: bit i of [defaults] gives parameter i its default (2 modifier, 3 offset (packed
     * DpOffset), 4 scrollState, 5 properties).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dropdownMenu(
        expanded: Boolean,
        onDismissRequest: () -> Any?,
        modifier: Modifier?,
        offset: Long,
        scrollState: ScrollState?,
        properties: PopupProperties?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { onDismissRequest() },
                modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                offset = if (defaults and 8 != 0) DpOffset(0.dp, 0.dp) else DpOffset(
                    Dp(Float.fromBits((offset shr 32).toInt())), Dp(Float.fromBits(offset.toInt()))
                ),
                scrollState = if (defaults and 16 != 0 || scrollState == null) rememberScrollState() else scrollState,
                properties = if (defaults and 32 != 0 || properties == null) PopupProperties(focusable = true) else properties,
                content = content as @Composable ColumnScope.() -> Unit,
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
