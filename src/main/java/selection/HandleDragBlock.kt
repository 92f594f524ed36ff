@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package selection

import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.ui.input.pointer.PointerInputScope
import textfield.TextDragObserver

/** A selection handle's pointer input: down and drag gestures are reported to the observer. */
internal class HandleDragBlock(
    private val observer: TextDragObserver,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectDownAndDragGesturesWithObserver(observer)
    }
}
