package pingback

import java.util.LinkedList

/** A lock-guarded holder; kind 0 holds the list of events already flushed. */
class Wrapper(@JvmField val kind: Int) {
    @JvmField
    val content: Any = LinkedList<EventEntity>()
}
