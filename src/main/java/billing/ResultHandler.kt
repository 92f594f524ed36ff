package billing

import android.util.Log

/**
 * Completes one billing request: [state] is the billing client's connection state, [onComplete]
 * is told the request's outcome.
 */
class ResultHandler(val state: ClientState, private val onComplete: (Statuses) -> Unit) {

    fun complete(result: Statuses) {
        onComplete(result)
    }

    /** The billing client's state: its connection (0 disconnected), last result and log. */
    class ClientState {
        var clientState: Int = 0
        var result: Any? = null
        val metadata = Metadata()
    }

    /** The billing client's log of failed requests. */
    class Metadata {
        private val records = ArrayList<String>()

        fun record(payload: String) {
            synchronized(records) { records.add(payload) }
            Log.w("BillingClient", payload)
        }
    }
}
