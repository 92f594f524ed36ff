package Q

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** R8 holder of androidx.compose.material's Tab.kt. */
object K2_2 {
    /**
     * Tab(selected, onClick, modifier, enabled, interactionSource, selectedContentColor,
     * unselectedContentColor, content), lowered. R8 propagated the caller's constant default
     * mask into this function and dropped it: enabled (passed as false) and interactionSource
     * (passed as null) take the library defaults, as does a null modifier. Colors raw.
     */
    @JvmStatic
    fun a(
        selected: Boolean,
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        selectedContentColor: Long,
        unselectedContentColor: Long,
        content: Function3<*, *, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            Tab(
                selected = selected,
                onClick = { onClick.invoke() },
                modifier = modifier ?: Modifier,
                interactionSource = remember { MutableInteractionSource() },
                selectedContentColor = Color(selectedContentColor.toULong()),
                unselectedContentColor = Color(unselectedContentColor.toULong()),
                content = content as @Composable ColumnScope.() -> Unit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
