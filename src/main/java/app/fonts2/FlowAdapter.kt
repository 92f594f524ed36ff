package app.fonts2

import flowfilter.FilteredFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.collections.FlowValue
import app.collections.TransformFlow
import app.fonts.MappingCollector
import app.mapping.ValueMappingCollector
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Flow, поведение которого выбирается по [kind]: сбор [source] через преобразующий
 * коллектор, выдача элементов массива или одного значения, либо выполнение flow-блока.
 */
class FlowAdapter(val source: Any?, val kind: Int) : Flow<Any?> {

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 5)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as TransformFlow).collect(MappingCollector(collector, 9))
            1 -> (source as FlowAdapter).collect(MappingCollector(collector, 10))
            2 -> (source as Flow<Any?>).collect(MappingCollector(collector, 11))
            3 -> {
                for (item in source as Array<Any?>) {
                    collector.emit(item)
                }
            }
            4 -> collector.emit(source as FlowValue)
            // The block runs with the library's checked collector, as flow { } builds it.
            5 -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            // The producing flow is collected inside its own scope.
            6 -> coroutineScope { (source as Flow<Any?>).collect(collector) }
            7 -> (source as FilteredFlow).collect(MappingCollector(collector, 25))
            8 -> (source as MutableStateFlow<Any?>).collect(ValueMappingCollector(collector, 2))
            9 -> (source as Flow<Any?>).collect(ValueMappingCollector(collector, 9))
            10 -> (source as Flow<Any?>).collect(ValueMappingCollector(collector, 13))
            else -> (source as Flow<Any?>).collect(ValueMappingCollector(collector, 15))
        }
    }
}
