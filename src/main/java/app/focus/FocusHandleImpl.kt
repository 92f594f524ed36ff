package app.focus

import androidx.compose.ui.text.input.TextInputSession

/** The text input session of a focused text field (ui-text's TextInputSession). */
typealias FocusHandleImpl = TextInputSession

/** Hides the software keyboard of the session (what the Done action does by default). */
@Suppress("DEPRECATION")
fun TextInputSession.clearFocus() {
    hideSoftwareKeyboard()
}
