/*
 * Passes each emitted list through x_2.O and forwards the result to the downstream collector. Kind
 * 0 uses the view model's tintHelper, and any other kind uses its sortFilters.
 */
package app.cydanex

import com.garlero.staticsticker.StickerVM
import kotlinx.coroutines.flow.FlowCollector
import app.collections.x_2

class StickerListMapper(
    private val dstCollector: FlowCollector<Any?>,
    private val viewModel: StickerVM,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a List throws ClassCastException here.
                val list = value as List<*>
                val mapped = x_2.O(list, viewModel.tintHelper)
                dstCollector.emit(mapped)
            }
            else -> {
                val list = value as List<*>
                val mapped = x_2.O(list, viewModel.sortFilters)
                dstCollector.emit(mapped)
            }
        }
    }
}
