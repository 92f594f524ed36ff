package common

/** A batch of pointer events: the [changes] (pointer.PointerData) that arrived together. */
class EventBatch(@JvmField val changes: Any, @JvmField val motionEvent: Any?)
