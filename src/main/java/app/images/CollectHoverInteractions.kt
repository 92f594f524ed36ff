/*
 * Mirrors hover interactions of an InteractionSource into a Boolean state. During collection, each
 * Enter is kept in a list and each Exit removes the Enter it refers to. After every event, the
 * state becomes true only if some Enter remains.
 */
package app.images

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the state true while any hover of the source is still active
 */
internal class CollectHoverInteractions(private val owner: InteractionSource, private val scope: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val items: MutableList<HoverInteraction.Enter> = mutableListOf()
        owner.interactions.collect(object : FlowCollector<Interaction> {
            override suspend fun emit(value: Interaction) {
                when (value) {
                    is HoverInteraction.Enter -> {
                        items.add(value)
                    }

                    is HoverInteraction.Exit -> {
                        // Removes by the paired Enter, so an Exit whose Enter is not tracked
                        // leaves the list unchanged.
                        items.remove(value.enter)
                    }
                }
                scope.value = !items.isEmpty()
            }
        })
    }
}
