/*
 * A one-argument Compose lambda whose role is fixed by the constructor used. Kind 0 is a
 * DisposableEffect body that returns a kind-1 Disposer for the state. Kind 1 handles the Boolean
 * permission result.
 */
package app.permissions

import androidx.compose.runtime.DisposableEffectScope
import kotlin.jvm.internal.Lambda

class PermissionEffect : Lambda<Any>, (Any?) -> Any {
    val kind: Int
    val state: PermissionState

    constructor(state: PermissionState, launcher: androidx.activity.result.ActivityResultLauncher<Any?>) : super(1) {
        kind = 0
        this.state = state
    }
    constructor(state: PermissionState) : super(1) {
        kind = 1
        this.state = state
    }

    override fun invoke(it: Any?): Any {
        when (kind) {
            0-> {
                it as DisposableEffectScope
                return Disposer(this.state, 1)
            }
            else-> {
                it as Boolean
                // Re-reading the status, rather than using the Boolean, also refreshes the
                // rationale flag.
                val newStatus = state.currentStatus()
                state.status.value = newStatus
                return Unit
            }
        }
    }
}
