package platform

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A coroutine scope under an invented name. */
typealias Scope = CoroutineScope

/** coroutineContext */
val CoroutineScope.host: CoroutineContext
    get() = coroutineContext
