package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.actions.TextActionWrapper

/**
 * A button with [text] as a semi-bold title; a tap runs [onClick]. Lowered; restarts through TextActionWrapper kind 3.
 */
fun TitleButton(default: Int, changed: Int, onClick: () -> Unit, composer: Composer, text: String) {
    val group = composer.startRestartGroup(0x7171eb7)
    val body: @Composable () -> Unit = {
        TextButton(onClick = onClick) {
            Text(text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(group, 0)
    group.endRestartGroup()?.updateScope(TextActionWrapper(text, default, onClick, changed, 3))
}
