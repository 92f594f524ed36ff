package dispatching

import okhttp3.Dispatcher
import java.util.concurrent.ExecutorService

/** The HTTP client's dispatcher running calls on [executor]. */
class RequestDispatcher(val executor: ExecutorService) {
    @Volatile
    private var dispatcher: Dispatcher? = null

    /** Creates the dispatcher (once). */
    fun prepare(): Dispatcher = dispatcher ?: synchronized(this) { dispatcher ?: Dispatcher(executor).also { dispatcher = it } }
}
