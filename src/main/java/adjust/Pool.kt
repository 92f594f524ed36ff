@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package adjust

/** foundation's SelectionAdjustment (internal there): how a selection snaps (none, character, word, paragraph). */
internal typealias Pool = androidx.compose.foundation.text.selection.SelectionAdjustment
