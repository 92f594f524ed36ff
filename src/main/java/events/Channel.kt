package events

import kotlinx.coroutines.channels.Channel as KChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** A queue of events: each posted event is received once, in order, by one collector. */
class Channel {
    private val channel = KChannel<Any?>(KChannel.UNLIMITED)

    /** Queues [event]; it never blocks. */
    fun post(event: Any?) {
        channel.trySend(event)
    }

    fun asFlow(): Flow<Any?> = channel.receiveAsFlow()
}
