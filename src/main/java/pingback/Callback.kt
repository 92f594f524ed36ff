package pingback

import com.giphy.sdk.analytics.models.Session
import dispatch.SubmissionQueue

/** Runs on the queue's executor: queues [session] for sending ([kind] 0). */
class Callback(private val queue: SubmissionQueue, @JvmField val kind: Int, private val session: Session) : Runnable {
    override fun run() {
        queue.add(session)
    }
}
