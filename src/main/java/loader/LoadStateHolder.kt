package loader

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Holds the current LoadState of a loading box, and what a tap on the box does. */
class LoadStateHolder(initial: LoadState?) {
    @JvmField
    val state: MutableState<Any?> = mutableStateOf(initial)

    @JvmField
    var onTap: (() -> Unit)? = null
}
