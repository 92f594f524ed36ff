@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package selection

/** foundation's OffsetProvider (internal to foundation): where a selection handle stands. */
internal typealias OffsetProvider = androidx.compose.foundation.text.selection.OffsetProvider
