package app.sheet

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/** Initial value of a saved editor state; kind 13 is the selected tool tab (index 0). */
class StateInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        13 -> mutableStateOf(0)
        else -> mutableStateOf(null)
    }
}
