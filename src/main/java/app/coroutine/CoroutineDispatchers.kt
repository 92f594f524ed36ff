package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app runs its background work on. */
object CoroutineDispatchers {
    /** CPU-bound work: kotlinx's Dispatchers.Default. */
    @JvmStatic
    val default: CoroutineDispatcher
        get() = Dispatchers.Default

    /** Blocking I/O (files, network, database): kotlinx's Dispatchers.IO. */
    @JvmStatic
    val background: CoroutineDispatcher
        get() = Dispatchers.IO
}
