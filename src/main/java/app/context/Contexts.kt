package app.context

import kotlin.coroutines.CoroutineContext

object Contexts {
    /** [first] + [second]: elements of [second] replace those of [first] with the same key. */
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
