/*
 * Supplies the composable body that a lazy saveable state holder's provider runs: on each
 * composition it remembers a SaveableStateHolder, stores it in the holder, and then runs the
 * content with that holder.
 */
package foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.Composable
import lambdas.ComposableLambda
import lazy.LazySaveableStateHolder

/**
 * The content of LazySaveableStateHolderProvider: the holder wraps a remembered
 * SaveableStateHolder, then [content] runs with the holder.
 */
class HolderContent(
    private val holder: LazySaveableStateHolder,
    private val content: ComposableLambda,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, nothing needs
        // recomposing, so the whole group is skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val remember: @Composable () -> androidx.compose.runtime.saveable.SaveableStateHolder = { rememberSaveableStateHolder() }
            @Suppress("UNCHECKED_CAST")
            holder.wrappedHolder = (remember as (Composer, Int) -> androidx.compose.runtime.saveable.SaveableStateHolder).invoke(composer, 0)
            // The wrapped holder is set first, so the content always sees this composition's
            // holder.
            content.invoke(holder, composer, 0)
        }
    }
}
