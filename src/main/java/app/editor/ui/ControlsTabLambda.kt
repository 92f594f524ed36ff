package app.editor.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import app.ui.compose.OptionsContentLambda

/**
 * The control tabs row shown inside the editor's animated options area: a vertically centred row
 * holding the tabs of [OptionsContentLambda] kind [kind] (2: style and ratio, 3: background and
 * spacing), all bound to the selected-tab [state]. Lowered content lambda (composer, changed).
 */
class ControlsTabLambda(val state: State<*>, val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                (OptionsContentLambda(state, kind) as @Composable RowScope.() -> Unit)()
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
