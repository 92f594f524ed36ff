package pointer

/** The last known state of a pointer that is down. */
class PointerState(@JvmField val uptime: Long, @JvmField val positionOnScreen: Long, @JvmField val down: Boolean)
