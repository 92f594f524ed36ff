@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package menus

/** foundation's ContextMenuState: whether a context menu is open, and where. */
internal typealias Holder3 = androidx.compose.foundation.contextmenu.ContextMenuState
