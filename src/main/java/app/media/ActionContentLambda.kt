/*
 * Supplies a top bar's actions slot with a single done button. The scope and changed flags it
 * receives are not used.
 */
package app.media

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import com.garlero.sidebyside.R

/** Top bar actions (kind 0): one done button that runs onAction. */
class ActionContentLambda(private val onAction: () -> Any?, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    /**
     * The content is run with the caller's composer and changed flags of 0, so it is never skipped
     * on account of unchanged inputs.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The button's click runs onAction and ignores its result.
        val content: @Composable () -> Unit = {
            IconButton(onClick = { onAction() }) { Icon(painterResource(R.drawable.ic_check_done), "done") }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
