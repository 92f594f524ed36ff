package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A coroutine scope over [coroutineContext] that its owner cancels when it is released. */
class ManagedScope(override val coroutineContext: CoroutineContext) : CoroutineScope {
    override fun toString(): String = "ManagedScope(coroutineContext=$coroutineContext)"
}
