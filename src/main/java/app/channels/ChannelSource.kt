package app.channels

/** A flow that receives its values from a channel. */
typealias ChannelSource = kotlinx.coroutines.flow.Flow<Any?>
