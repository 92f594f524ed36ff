@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package selection

/** foundation's TextFieldSelectionManager (internal to foundation). */
internal typealias TextFieldSelectionManager = androidx.compose.foundation.text.selection.TextFieldSelectionManager
