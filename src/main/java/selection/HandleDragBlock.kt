@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package selection

import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.ui.input.pointer.PointerInputScope
/** A selection handle's pointer input: down and drag gestures are reported to the observer. */
internal class HandleDragBlock(
    private val observer: androidx.compose.foundation.text.TextDragObserver,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectDownAndDragGesturesWithObserver(observer)
    }
}
