@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver

/**
 * The onDispose results of the library effects that SwitchLambda starts (R8 merged them into one
 * class); [kind] picks what leaving the composition undoes for [target] and [extra]:
 * 0 removes the lifecycle observer, 1 releases the window insets listener of the view, 3 puts the
 * item back into its group, 4 releases the selection manager, 6 and 7 unregister the component
 * callbacks from the application context.
 */
class Disposer(
    private val target: Any?,
    private val kind: Int,
    private val extra: Any?,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (target as app.player.base.AbstractPlayer).removeObserver(extra as LifecycleObserver)
            1 -> (target as foundation.ViewState).decrementAccessors(extra as View)
            3 -> (target as tracking.Group).items.add(extra)
            4 -> {
                val manager = extra as managers.Manager
                manager.onRelease()
                manager.hasFocus = false
            }
            else -> (target as Context).applicationContext.unregisterComponentCallbacks(extra as ComponentCallbacks)
        }
    }
}
