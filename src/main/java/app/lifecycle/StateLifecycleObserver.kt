package app.lifecycle

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the refresh callback held in [state] each time the screen is resumed (nothing while the
 * state holds no callback). [kind] is always 1.
 */
class StateLifecycleObserver(val state: MutableState<*>, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            (state.value as Function0<*>?)?.invoke()
        }
    }
}
