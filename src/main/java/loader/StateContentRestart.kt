/*
 * Keeps the arguments of one StateContent call so that the call can be made again with the same
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package loader

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import compat.ContentCallbacks
import utils.AbstractScaleType

/** The restart of AbstractScaleType.StateContent. */
class StateContentRestart(
    private val holder: LoadStateHolder,
    private val onAction: Function0<*>?,
    private val modifier: Modifier?,
    private val callbacks: ContentCallbacks?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags passed to invoke are ignored. The stored changed value, with its lowest bit
        // set, goes through updateChangedFlags.
        AbstractScaleType.StateContent(holder, onAction, modifier, callbacks, composer, updateChangedFlags(changed or 1))
    }
}
