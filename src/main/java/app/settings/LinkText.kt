/*
 * Draws a tappable, underlined link in the Composer-passing form. The body runs inside a restart
 * group, and the group's restart scope gets a TextActionWrapper holding the same text, click
 * action and flags, so recomposition can call the link again.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.TextActionWrapper

/**
 * A link in the side menu: [text] underlined in the primary color; a tap runs [onClick]. Lowered; restarts through TextActionWrapper kind 0.
 */
fun LinkText(changed: Int, default: Int, onClick: () -> Unit, composer: Composer, text: String) {
    val group = composer.startRestartGroup(0x11e7e57)
    val body: @Composable () -> Unit = {
        Text(
            text,
            modifier = Modifier.clickable(onClick = onClick).padding(vertical = 4.dp),
            color = MaterialTheme.colors.primary,
            fontSize = 13.sp,
            textDecoration = TextDecoration.Underline,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(group, 0)
    // endRestartGroup returns null when nothing inside the group read state, and then no restart
    // scope is registered.
    group.endRestartGroup()?.updateScope(TextActionWrapper(text, onClick, changed, default))
}
