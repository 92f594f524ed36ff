package app.collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Flow builders and terminal operations of the app. */
object ChannelFlows {
    /** A mutable state starting at [value]. */
    @JvmStatic
    fun <T> stateOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** [flow] with a default buffer, so a slow collector does not hold the producer back. */
    @JvmStatic
    fun <T> buffered(flow: Flow<T>): Flow<T> = flow.buffer()

    /** The first value of [flow], or null when it completes without one. */
    @JvmStatic
    suspend fun awaitResult(flow: Flow<*>): Any? = flow.firstOrNull()

    /** The numbers of [flow] as a state in [scope], started by [started], [initial] until then. */
    @JvmStatic
    fun toStateFlow(flow: Flow<*>, scope: CoroutineScope, started: SharingStarted, initial: Long): StateFlow<Long> =
        flow.map { (it as Number).toLong() }.stateIn(scope, started, initial)
}
