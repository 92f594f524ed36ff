/*
 * A lowered composable that draws a full-width, start-aligned text button for menus. It opens a
 * restart group and runs the body with the group's composer. It then registers TextActionWrapper
 * so the runtime can rerun it with the same arguments.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.actions.TextActionWrapper

/**
 * A full-width menu button with [text] at its start; a tap runs [onClick]. Lowered; restarts through TextActionWrapper kind 2.
 */
fun MenuButton(default: Int, changed: Int, onClick: () -> Unit, composer: Composer, text: String) {
    val group = composer.startRestartGroup(0x3e7b770)
    val body: @Composable () -> Unit = {
        TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text(
                text,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
            )
        }
    }
    // The body is called as a (Composer, Int) function with no change flags.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(group, 0)
    // Returns null when the body needs no recomposition scope, and then nothing is registered.
    group.endRestartGroup()?.updateScope(TextActionWrapper(text, default, onClick, changed, 2))
}
