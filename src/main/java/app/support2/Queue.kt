package app.support2

import app.transport.LogEvent

/** The queue that logged events are scheduled on for sending; [callback] hears the outcome. */
interface Queue {
    fun schedule(event: LogEvent, callback: Any?)
}
