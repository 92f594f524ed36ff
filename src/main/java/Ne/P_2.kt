package Ne

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** R8 name of kotlinx.coroutines.Dispatchers: `P_2.c` is Dispatchers.IO. */
object P_2 {
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
