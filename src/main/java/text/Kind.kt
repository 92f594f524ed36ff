@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package text

/** foundation's TextContextMenuItems (internal there): Cut, Copy, Paste, SelectAll. */
internal typealias Kind = androidx.compose.foundation.text.TextContextMenuItems
