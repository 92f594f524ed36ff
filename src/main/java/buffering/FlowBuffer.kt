package buffering

import kotlin.coroutines.CoroutineContext

/**
 * How a flow is buffered: [capacity] values (or a Channel capacity constant), what happens on
 * overflow ([overflow], the ordinal of kotlinx's BufferOverflow: 0 suspend, 1 drop oldest, 2 drop
 * latest), and the [context] the upstream runs in (null: the collector's).
 */
class FlowBuffer(@JvmField val capacity: Int, @JvmField val overflow: Int, @JvmField val context: CoroutineContext?)
