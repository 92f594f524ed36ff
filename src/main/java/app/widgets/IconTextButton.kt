/*
 * Draws a TextButton labelled text that runs onClick, inside a fixed-key restart group.
 */
package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import app.actions.TextActionWrapper

/**
 * A text button with [text]; a tap runs [onClick]. Lowered; restarts through TextActionWrapper kind 1.
 */
fun IconTextButton(default: Int, changed: Int, onClick: () -> Unit, composer: Composer, text: String) {
    val group = composer.startRestartGroup(0x1c07e47)
    val body: @Composable () -> Unit = {
        TextButton(onClick = onClick) {
            Text(text)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(group, 0)
    // A returned scope gets text, default, onClick, changed and kind 1.
    group.endRestartGroup()?.updateScope(TextActionWrapper(text, default, onClick, changed, 1))
}
