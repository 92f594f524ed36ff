package app.channel

import kotlinx.coroutines.channels.SendChannel

/** Hands values to the [channel] that a collector reads. */
class ListStateHandler(private val channel: SendChannel<Any?>) {
    /** Sends [value] if the channel takes it now; whether it did. */
    fun offer(value: Any?): Boolean = channel.trySend(value).isSuccess
}
