package d1

import androidx.compose.ui.text.style.TextAlign

/**
 * R8 name of androidx.compose.ui.text.style.TextAlign (boxed). `i(value)` boxes a raw TextAlign
 * value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End; anything else Unspecified).
 */
typealias i = TextAlign

/** Boxes a raw TextAlign value. */
operator fun TextAlign.Companion.invoke(value: Int): TextAlign =
    values().firstOrNull { it.hashCode() == value } ?: TextAlign.Unspecified
