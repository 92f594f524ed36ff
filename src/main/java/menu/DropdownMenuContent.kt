package menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Contents of the app's dropdown menu items. */
object DropdownMenuContent {
    /** The content of a toggling menu item: a check mark. */
    @JvmField
    val itemContent: ComposableLambda = composableLambdaInstance(1046254233, false, { _: RowScope, composer: androidx.compose.runtime.Composer, changed: Int ->
        val body: @Composable () -> Unit = { Icon(Icons.Default.Check, contentDescription = null) }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    })
}
