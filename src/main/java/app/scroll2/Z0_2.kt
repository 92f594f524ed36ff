package app.scroll2

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Gesture detectors called from hand-written coroutine state machines. */
object Z0_2 {

    /**
     * Detects taps in [scope] (detectTapGestures with its default mask): [onPress] runs on every
     * press, [onTap] (when given and not defaulted by bit 3 of [defaults]) on every tap. Returns
     * COROUTINE_SUSPENDED while waiting; the result goes to [continuation].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(
        scope: PointerInputScope,
        onPress: Any?,
        onTap: ((Offset) -> Unit)?,
        continuation: Continuation<Unit>,
        defaults: Int
    ): Any? {
        val press = if (defaults and 4 != 0 || onPress == null) null else onPress as suspend PressGestureScope.(Offset) -> Unit
        val tap = if (defaults and 8 != 0) null else onTap
        val detect: suspend () -> Unit = {
            if (press != null) {
                scope.detectTapGestures(onPress = press, onTap = tap)
            } else {
                scope.detectTapGestures(onTap = tap)
            }
        }
        return detect.startCoroutineUninterceptedOrReturn(continuation)
    }
}
