package flows

import buffering.FlowBuffer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

/** Buffering of flows through channels. */
object ChannelFlows {
    /** [flow] buffered as [settings] says (kotlinx buffer, then flowOn its context). */
    @JvmStatic
    fun <T> withBuffer(flow: Flow<T>, settings: FlowBuffer): Flow<T> {
        val buffered = flow.buffer(settings.capacity, BufferOverflow.entries[settings.overflow])
        val context = settings.context
        return if (context != null) buffered.flowOn(context) else buffered
    }
}
