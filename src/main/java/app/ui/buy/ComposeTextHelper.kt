package app.ui.buy

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Text buttons of the buy screens. */
object ComposeTextHelper {
    /** A text button with [text]; a tap runs [onClick]. Lowered; restarts through ComposeParamsLambda kind 0. */
    @JvmStatic
    fun textButton(text: String, onClick: () -> Unit, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(0x7e77b07)
        val body: @Composable () -> Unit = {
            TextButton(onClick = onClick) { Text(text) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        group.endRestartGroup()?.updateScope(ComposeParamsLambda(text, onClick, changed, 0))
    }
}
