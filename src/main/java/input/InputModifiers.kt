package input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** Pointer input modifiers under the names the panels call them. */
object InputModifiers {
    /** modifier.pointerInput(key, block): block restarts whenever key changes. */
    @JvmStatic
    fun keyedInput(modifier: Modifier, key: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
        modifier.pointerInput(key, block)
}
