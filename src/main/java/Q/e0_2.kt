/*
 * This is a suspend function object that collects an interaction source and mirrors its live
 * hover, focus and press interactions into a snapshot list. Each start interaction is added. Each
 * matching end or cancel removes the start it refers to, so the list holds only interactions still
 * in progress. The completion argument is accepted and ignored.
 */
package Q

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

/**
 * The interaction collector of material's default button elevation: keeps in [interactions] the
 * hovers, focuses and presses of [interactionSource] that have not ended yet.
 */
class e0_2(
    private val interactionSource: InteractionSource?,
    private val interactions: SnapshotStateList<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. The call returns only when the interactions flow completes or the
     * coroutine is cancelled. A null interactionSource throws at the non-null assertion.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Removal is by the paired start object, so an end whose start was never seen removes
        // nothing. Any other interaction type is ignored. Because the list is snapshot state,
        // readers see each change.
        interactionSource!!.interactions.collect { interaction: Interaction ->
            when (interaction) {
                is HoverInteraction.Enter -> interactions.add(interaction)
                is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                is FocusInteraction.Focus -> interactions.add(interaction)
                is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                is PressInteraction.Press -> interactions.add(interaction)
                is PressInteraction.Release -> interactions.remove(interaction.press)
                is PressInteraction.Cancel -> interactions.remove(interaction.press)
            }
        }
    }
}
