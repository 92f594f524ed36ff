package pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** Modifier.pointerInput(key, block) for lowered code (block: a suspend PointerInputScope lambda). */
object PointerInputs {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun pointerInput(modifier: Modifier, key: Any?, block: Any): Modifier =
        modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
}
