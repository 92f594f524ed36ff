@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.focus

/** compose-ui's FocusDirection (Next 1, Previous 2, Left 3, Right 4, Up 5, Down 6, Enter 7, Exit 8). */
typealias FocusDirection = androidx.compose.ui.focus.FocusDirection

/** The raw value of the direction (the value class hashes to its Int, which is private). */
val FocusDirection.value: Int
    get() = hashCode()

/** Whether two raw FocusDirection values are the same direction. */
fun androidx.compose.ui.focus.FocusDirection.Companion.matches(first: Int, second: Int): Boolean = first == second

/** The direction of a raw value. */
fun androidx.compose.ui.focus.FocusDirection.Companion.of(value: Int): FocusDirection = when (value) {
    1 -> Next
    2 -> Previous
    3 -> Left
    4 -> Right
    5 -> Up
    6 -> Down
    7 -> Enter
    8 -> Exit
    else -> throw IllegalArgumentException("invalid FocusDirection $value")
}
