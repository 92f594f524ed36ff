@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package textfield

/** foundation's TextDragObserver (internal to foundation): the callbacks of a text drag gesture. */
internal typealias TextDragObserver = androidx.compose.foundation.text.TextDragObserver
