package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

/**
 * Remembers the value produced by [init], kept across relaunches under [key] (see
 * [SaveableAcrossLaunch.rememberSaveableAcrossLaunch]); [inputs] recompute it when they change.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> rememberSaveableAcrossLaunch(
    vararg inputs: Any,
    saver: Saver<T, out Any> = autoSaver(),
    key: String? = null,
    init: () -> T,
): T = SaveableAcrossLaunch.rememberSaveableAcrossLaunch(
    arrayOf(*inputs),
    saver as Saver<Any?, out Any>,
    key,
    init,
) as T
