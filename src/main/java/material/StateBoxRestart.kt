/*
 * Re-runs AbstractScaleType.StateBox with the arguments captured from its first call, so the
 * composer can repeat that one call when its group must recompose. The flags the composer passes
 * to invoke are not used; the saved changed value is used instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import compat.ContentCallbacks
import lambdas.ComposableLambda
import loader.LoadStateHolder
import utils.AbstractScaleType

/** The restart of AbstractScaleType.StateBox. */
class StateBoxRestart(
    private val holder: LoadStateHolder,
    private val onAction: Function0<*>?,
    private val callbacks: ContentCallbacks?,
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val content: ComposableLambda,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 0 of the saved changed flags forces the call to run rather than skip, and
        // updateChangedFlags adjusts the saved per-parameter bits before they are reused.
        AbstractScaleType.StateBox(holder, onAction, callbacks, modifier, enabled, content, composer, updateChangedFlags(changed or 1))
    }
}
