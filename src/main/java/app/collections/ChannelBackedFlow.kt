package app.collections

/** A flow whose values are produced into a channel. */
typealias ChannelBackedFlow = kotlinx.coroutines.flow.Flow<Any?>
