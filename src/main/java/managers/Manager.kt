@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package managers

/** foundation's SelectionManager (internal there): the selection of a SelectionContainer. */
internal typealias Manager = androidx.compose.foundation.text.selection.SelectionManager
