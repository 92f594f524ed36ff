/*
 * Mirrors press interactions of an InteractionSource into a Boolean state. While collecting, each
 * Press is tracked and each Release or Cancel drops the Press it points to. After every event, the
 * state reflects whether any press is still held.
 */
package app.images

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the state true while any press of the source is still active
 */
internal class CollectPressInteractions(private val owner: InteractionSource, private val scope: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val items: MutableList<PressInteraction.Press> = mutableListOf()
        owner.interactions.collect(object : FlowCollector<Interaction> {
            override suspend fun emit(value: Interaction) {
                when (value) {
                    is PressInteraction.Press -> {
                        items.add(value)
                    }

                    is PressInteraction.Release -> {
                        items.remove(value.press)
                    }

                    is PressInteraction.Cancel -> {
                        items.remove(value.press)
                    }
                }
                // Runs for every interaction, including unrelated kinds, so the state is rewritten
                // even when the list did not change. With two overlapping presses it stays true
                // until both have ended.
                scope.value = !items.isEmpty()
            }
        })
    }
}
