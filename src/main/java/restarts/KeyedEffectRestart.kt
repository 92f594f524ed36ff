/*
 * A restart lambda that Compose invokes to recompose AbstractScaleType.KeyedEffect with the
 * arguments captured at the first call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restarts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import utils.AbstractScaleType

/** The restart of AbstractScaleType.KeyedEffect. */
class KeyedEffectRestart(private val key: Any?, private val body: Function1<*, *>, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 0 forces the restarted call to run its body rather than skip it.
        AbstractScaleType.KeyedEffect(key, body, composer, updateChangedFlags(changed or 1))
    }
}
