@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menus

import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.runtime.Composer

/** The items of a context menu (foundation's ContextMenuScope), added as static calls. */
object Menu {
    /** menu.item(label, enabled = enabled, onClick = onClick): one item, greyed out unless [enabled]. */
    @JvmStatic
    internal fun addItem(menu: ContextMenuScope, label: (Composer, Int) -> String, enabled: Boolean, onClick: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        menu.item(label = label as @androidx.compose.runtime.Composable () -> String, enabled = enabled, onClick = onClick)
    }
}
