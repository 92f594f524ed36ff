@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package M

/**
 * R8 name of androidx.compose.foundation.text.input.internal.InputMethodManagerImpl (internal): the
 * text input session's input method manager; EventCollector kind 2 is its stylus handwriting
 * trigger collector.
 */
internal typealias u_2 = androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
