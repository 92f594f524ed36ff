package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.stagelabel.StagePathLabel

object StageLabels {
    /**
     * Follows the label selected on the stage, lowered: each newly selected label (or null) is
     * handed to onLabel once.
     */
    @JvmStatic
    fun stageLabelEditor(label: StagePathLabel?, onLabel: (Any?) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            LaunchedEffect(label) { onLabel(label) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
