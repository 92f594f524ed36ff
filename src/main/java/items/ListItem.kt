package items

/** A list entry, the same as another when [id] and [payload] are equal. */
data class ListItem(@JvmField val id: Any?, @JvmField val payload: Any?)
