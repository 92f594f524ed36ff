package Ne

import kotlinx.coroutines.Job
import kotlin.coroutines.cancellation.CancellationException

/**
 * R8 name of the coroutine that launch starts (StandaloneCoroutine, private to kotlinx.coroutines);
 * its public type is Job.
 */
typealias D0_2 = Job

/** cancel(cause) */
fun Job.c(cause: CancellationException?) = cancel(cause)
