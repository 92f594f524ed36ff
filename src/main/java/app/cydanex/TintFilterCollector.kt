/*
 * Adapts upstream values according to kind. Kinds 0 and 1 forward the category whose id matches
 * stickerId, or null if none matches. Kind 2 wraps a paging viewport hint with stickerId as its
 * generation id. Any other kind sends an IndexedValue to a channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cydanex

import app.sticker.StickerCategoryEntity
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield
import androidx.paging.ViewportHint as B1_2
import androidx.paging.GenerationalViewportHint as B_2

class TintFilterCollector(
    private val stickerId: Int,
    private val kind: Int,
    private val dstCollector: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val categories = value as List<StickerCategoryEntity>
                (dstCollector as FlowCollector<Any?>).emit(categories.find { it.id == stickerId })
            }
            1 -> {
                val categories = value as List<StickerCategoryEntity>
                (dstCollector as FlowCollector<Any?>).emit(categories.find { it.id == stickerId })
            }
            2 -> {
                val b1 = value as B1_2
                (dstCollector as FlowCollector<Any?>).emit(
                    B_2(stickerId, b1)
                )
            }
            else -> {
                val state = IndexedValue(stickerId, value)
                (dstCollector as SendChannel<Any?>).send(state)
                // Yields after each send so that other coroutines can run between values.
                yield()
            }
        }
    }
}
