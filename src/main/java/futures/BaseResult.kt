package futures

import androidx.work.impl.utils.futures.AbstractFuture
import java.util.concurrent.ExecutionException


/**
 * What the future holds: null while it is pending, a [Cancellation] once cancelled, otherwise its
 * result (or the exception it failed with).
 */
val AbstractFuture<*>.value: Any?
    get() = when {
        isCancelled -> Cancellation(false, null)
        !isDone -> null
        else -> try {
            get()
        } catch (e: ExecutionException) {
            e.cause
        }
    }
