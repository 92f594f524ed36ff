package app.focus

/** ui-text's CommitTextCommand (text, newCursorPosition). */
typealias CommitText = androidx.compose.ui.text.input.CommitTextCommand
