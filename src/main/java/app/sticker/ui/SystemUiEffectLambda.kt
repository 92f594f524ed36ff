/*
 * Disposable effect body that calls a_2.a on the controller with s0.v_2.h, false and 12. It then
 * returns a SystemUiRestoreResult holding the controller, the timeout and the dark-icon flag.
 */
package app.sticker.ui

import D6.a_2
import androidx.compose.runtime.DisposableEffectScope
import s0.a
import s0.h

class SystemUiEffectLambda(
    private val systemUiController: a_2,
    private val timeoutMillis: Long,
    private val useDarkIcons: Boolean
) : (DisposableEffectScope) -> Any? {
    override fun invoke(effectScope: DisposableEffectScope): Any? {
        a_2.a(systemUiController, s0.v_2.h, false, 12)
        return SystemUiRestoreResult(systemUiController, timeoutMillis, useDarkIcons)
    }
}
