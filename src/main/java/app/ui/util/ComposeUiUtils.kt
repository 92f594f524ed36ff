/*
 * Draws a menu item's label at 15sp with 12dp side padding, by calling a composable lambda with
 * the given composer.
 */
package app.ui.util

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Texts of the buy screens' menus. */
object ComposeUiUtils {
    /** A menu item's [text] (nothing for null), lowered. */
    @JvmStatic
    fun menuItemText(text: String?, composer: Composer, changed: Int) {
        // A null text draws nothing.
        val body: @Composable () -> Unit = {
            if (text != null) {
                Text(text, Modifier.padding(horizontal = 12.dp), fontSize = 15.sp)
            }
        }
        // changed is not passed on; the body always gets 0.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
