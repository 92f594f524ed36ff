@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package text

/** foundation's HandleState (internal there): None, Selection, Cursor. */
internal typealias Mode = androidx.compose.foundation.text.HandleState
