package Ne

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** R8 name of kotlinx.coroutines.CancellableContinuation (members under R8 names below). */
typealias q_2<T> = CancellableContinuation<T>

/** resume(value) */
fun <T> CancellableContinuation<T>.S(value: T) = resume(value)

/** resumeWithException(exception) */
fun <T> CancellableContinuation<T>.d0(exception: Throwable) = resumeWithException(exception)
