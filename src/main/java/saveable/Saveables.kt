package saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object Saveables {
    /**
     * rememberSaveable(*inputs, saver, key, init) in lowered form: the value survives
     * recomposition and the saved-state round trip. The default mask's bit 2 leaves key unset.
     */
    @JvmStatic
    fun rememberSaveable(
        inputs: Array<Any>,
        saver: Saver<Any?, out Any>,
        key: String?,
        init: () -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ): Any? {
        var result: Any? = null
        @Suppress("UNCHECKED_CAST")
        val typedSaver = saver as Saver<Any, Any>
        val content: @Composable () -> Unit = {
            result = rememberSaveable(*inputs, saver = typedSaver, key = if (defaults and 4 != 0) null else key, init = { init()!! })
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return result
    }
}
