@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.support2.UiHelpers

class DismissibleContentLambda(
    val enabled: Boolean,
    val onDismissRequest: () -> Unit,
    val modifier: Modifier,
    val timeoutMillis: Long,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val onExtra: () -> Unit,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags value is kept from construction. Setting bit 0 forces OptionsDialog to
        // recompose instead of skipping when this restart runs.
        val updated = updateChangedFlags(this.flags or 1)
        UiHelpers.OptionsDialog(
            enabled,
            onDismissRequest,
            modifier,
            timeoutMillis,
            onConfirm,
            onCancel,
            onExtra,
            composer,
            updated
        )
    }
}
