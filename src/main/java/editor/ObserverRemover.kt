package editor

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The disposal of a lifecycle effect: removes [observer] from [owner]'s lifecycle. [holder] is the
 * view model the observer works for; [kind] is always 0.
 */
class ObserverRemover(
    val holder: Any?,
    val owner: LifecycleOwner,
    val observer: LifecycleObserver,
    val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
