package dispatch

import com.giphy.sdk.analytics.models.Session
import java.util.LinkedList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The analytics sessions waiting to be sent, and the [executor] they are queued on; at most
 * [MAX_PENDING] are kept (the oldest are dropped). [useHttps] and [verbose] are the client's
 * settings.
 */
class SubmissionQueue(@JvmField val useHttps: Boolean, @JvmField val verbose: Boolean) {

    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    private val pending = LinkedList<Session>()

    /** Queues [session] for sending. */
    fun add(session: Session) {
        synchronized(pending) {
            pending.add(session)
            while (pending.size > MAX_PENDING) pending.removeFirst()
        }
    }

    /** Takes every queued session out of the queue. */
    fun drain(): List<Session> = synchronized(pending) {
        val all = ArrayList(pending)
        pending.clear()
        all
    }

    companion object {
        const val MAX_PENDING = 10
    }
}
