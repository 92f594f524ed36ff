package loader

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/** The loading box's tap input: each tap runs the holder's onTap. */
class TapGestureBlock(private val holder: LoadStateHolder, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { holder.onTap?.invoke() })
    }
}
