package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue

/** Runtime helpers of the lowered composables under an invented name (see Y.d_2). */
object RuntimeHelpers {
    /** Updater.set(value, setter) on the current node: applied when inserting or when value changed. */
    @JvmStatic
    fun updateNode(setter: Function2<Nothing, Nothing, Any?>, composer: Composer, value: Any?) = Y.d_2.W(setter, composer, value)

    /** CompositionLocalProvider(value, content), lowered. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun provideLocal(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        Y.d_2.b(arrayOf(value), content as Function2<Composer, Int, Any?>, composer, changed)
}
