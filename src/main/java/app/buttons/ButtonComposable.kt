/*
 * Emits a text button inside a restart group of its own, so the group can later be rerun by itself
 * with the same arguments.
 */
package app.buttons

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.editor.ui.TextLambda

object ButtonComposable {
    /** A text button showing text, lowered; enabled unless the flag says otherwise (bit 4 of defaults: enabled). */
    @JvmStatic
    fun textButton(modifier: Modifier, text: String, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
        // The constant key identifies this group and must stay the same on every call.
        val group = composer.startRestartGroup(0x2f32)
        // A set bit 4 in defaults means enabled was left to its default, so the button is enabled
        // whatever the flag holds. For example, defaults 4 with enabled false still gives true.
        val content: @Composable () -> Unit = {
            TextButton(onClick = {}, modifier = modifier, enabled = if (defaults and 4 != 0) true else enabled) { Text(text) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(group, 0)
        // endRestartGroup returns null when nothing in the group read state. Otherwise a
        // TextLambda holding the same arguments is registered to rerun it.
        group.endRestartGroup()?.updateScope(TextLambda(modifier, text, enabled, changed, defaults))
    }
}
