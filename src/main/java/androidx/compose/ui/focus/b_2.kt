package androidx.compose.ui.focus

/**
 * R8 name of the focus owner (FocusOwner is internal; stands for the public FocusManager that it
 * extends), with its R8 member.
 */
typealias b_2 = FocusManager

/** moveFocus(FocusDirection) for a raw direction (1 Next, 2 Previous, 3 Left, 4 Right, 5 Up, 6 Down, 7 Enter, 8 Exit). */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun FocusManager.d(direction: Int): Boolean {
    val focusDirection = with(FocusDirection) { listOf(Next, Previous, Left, Right, Up, Down, Enter, Exit) }
        .firstOrNull { it.hashCode() == direction } ?: return false
    return moveFocus(focusDirection)
}
