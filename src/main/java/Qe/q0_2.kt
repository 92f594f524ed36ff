package Qe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn

/** R8 holder of kotlinx.coroutines.flow top-level functions; each member calls the real one. */
object q0_2 {

    /** MutableStateFlow(value) */
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** stateIn(scope, started, initialValue) */
    @JvmStatic
    fun <T> x(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    /** debounce(timeoutMillis) */
    @JvmStatic
    @OptIn(kotlinx.coroutines.FlowPreview::class)
    fun <T> k(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)

    /** drop(count) */
    @JvmStatic
    fun <T> m(flow: Flow<T>, count: Int): Flow<T> = flow.drop(count)

    /** distinctUntilChanged() */
    @JvmStatic
    fun <T> l(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** launchIn(scope) */
    @JvmStatic
    fun u(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
