package app.fonts2

import app.channels.ChannelSource
import app.collections.ChannelBackedFlow
import app.collections.FilteredFlow
import app.collections.Flow
import app.collections.FlowCollector
import app.collections.FlowValue
import app.collections.MutableStateHolder
import app.collections.ProducerFlow
import app.collections.TransformFlow
import app.fonts.MappingCollector
import app.mapping.ValueMappingCollector
import app.sources.SourceFlow
import app.util.CollectBlock
import app.util.ScopedCall
import app.util.ScopedCollector
import com.bumptech.glide.CoroutineStarter
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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
            2 -> (source as ChannelBackedFlow).collect(MappingCollector(collector, 11))
            3 -> {
                for (item in source as Array<Any?>) {
                    collector.emit(item)
                }
            }
            4 -> collector.emit(source as FlowValue)
            5 -> {
                val safeCollector = ScopedCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
            6 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val scope = ScopedCall(continuation, continuation.context)
                CoroutineStarter.startUndispatched(
                    scope,
                    scope,
                    CollectBlock(source as ProducerFlow, collector, null)
                )
            }
            7 -> (source as FilteredFlow).collect(MappingCollector(collector, 25))
            8 -> (source as MutableStateHolder).collect(ValueMappingCollector(collector, 2))
            9 -> (source as ChannelSource).collect(ValueMappingCollector(collector, 9))
            10 -> (source as FlowAdapter).collect(ValueMappingCollector(collector, 13))
            else -> (source as SourceFlow).collect(ValueMappingCollector(collector, 15))
        }
    }
}
