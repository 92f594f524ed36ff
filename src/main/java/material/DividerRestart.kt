/*
 * Keeps the arguments of one Divider call, with its color and sizes already resolved, so that the
 * call can be repeated.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import utils.AbstractScaleType

/** The restart of AbstractScaleType.Divider with the values it resolved. */
class DividerRestart(
    private val modifier: Modifier,
    private val color: Long,
    private val thickness: Float,
    private val startIndent: Float,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags passed to invoke are ignored. The stored changed value, with its lowest bit
        // set, goes through updateChangedFlags, and defaults is passed on unchanged.
        AbstractScaleType.Divider(modifier, color, thickness, startIndent, composer, updateChangedFlags(changed or 1), defaults)
    }
}
