package app.focus

/** ui-text's ImeAction (Default 1, None 0, Go 2, Search 3, Send 4, Previous 5, Next 6, Done 7). */
typealias ImeAction = androidx.compose.ui.text.input.ImeAction

/** The raw value of the action (the value class hashes to its Int, which is private). */
val ImeAction.value: Int
    get() = hashCode()

/** Whether two raw ImeAction values are the same action. */
fun androidx.compose.ui.text.input.ImeAction.Companion.matches(first: Int, second: Int): Boolean = first == second
