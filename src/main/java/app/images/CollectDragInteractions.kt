/*
 * Mirrors the drag interactions of an InteractionSource into a Boolean state. While the flow is
 * collected, each Start is added to a list, and each Stop or Cancel removes the Start it refers
 * to. After every event, the state is set to whether any tracked drag remains.
 */
package app.images

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the state true while any drag of the source is still active
 */
internal class CollectDragInteractions(private val owner: InteractionSource, private val scope: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The list is local to one collection, so each invoke starts with no active drags.
        val items: MutableList<DragInteraction.Start> = mutableListOf()
        owner.interactions.collect(object : FlowCollector<Interaction> {
            override suspend fun emit(value: Interaction) {
                when (value) {
                    is DragInteraction.Start -> {
                        items.add(value)
                    }

                    is DragInteraction.Stop -> {
                        items.remove(value.start)
                    }

                    is DragInteraction.Cancel -> {
                        items.remove(value.start)
                    }
                }
                scope.value = !items.isEmpty()
            }
        })
    }
}
