package ue

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** R8 name of kotlin.coroutines.EmptyCoroutineContext: `j_2.g` is the object itself. */
object j_2 {
    @JvmField
    val g: CoroutineContext = EmptyCoroutineContext
}
