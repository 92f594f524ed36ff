/*
 * Restart block that Compose runs to recompose LazySaveableStateHolderProvider. It keeps the
 * content and the original changed flags. The suppression grants access to the runtime's internal
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import lambdas.ComposableLambda
import utils.AbstractScaleType

/** The restart of AbstractScaleType.LazySaveableStateHolderProvider. */
class HolderProviderRestart(
    private val content: ComposableLambda,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The `or 1` sets the force bit, for example turning 0 into 1, so the rerun composes its
        // body instead of skipping.
        AbstractScaleType.LazySaveableStateHolderProvider(content, composer, updateChangedFlags(changed or 1))
    }
}
