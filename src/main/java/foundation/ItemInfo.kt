package foundation

/** A handle and the event it received, stored together as a slot's current value. */
data class ItemInfo(val handle: Handle2, val event: Event)
