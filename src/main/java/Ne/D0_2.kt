package Ne

import kotlinx.coroutines.Job
import kotlin.coroutines.cancellation.CancellationException


/** cancel(cause) */
fun Job.c(cause: CancellationException?) = cancel(cause)
