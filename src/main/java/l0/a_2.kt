package l0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

/** R8 holder of ComposedModifier.kt's functions. */
object a_2 {
    /** Modifier.composed(factory) with the default (no-op) inspector info. */
    @JvmStatic
    fun b(modifier: Modifier, factory: Function3<*, *, *, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.composed(factory = factory as @androidx.compose.runtime.Composable Modifier.() -> Modifier)
    }

    /** Composer.materialize(modifier). */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
