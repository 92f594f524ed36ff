/*
 * Re-enters AbstractScaleType.RememberUpdated with the value, content and flags captured from the
 * previous call when Compose restarts that scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package holder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import lambdas.ComposableLambda
import utils.AbstractScaleType

/** The restart of AbstractScaleType.RememberUpdated (kind 1). */
class UpdatedContentRestart(
    private val value: Function0<*>?,
    private val content: ComposableLambda,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 0 of changed marks the call as forced, so the re-run does not skip its body.
        AbstractScaleType.RememberUpdated(value, content, composer, updateChangedFlags(changed or 1))
    }
}
