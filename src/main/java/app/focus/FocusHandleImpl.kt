package app.focus

import androidx.compose.ui.text.input.TextInputSession


/** Hides the software keyboard of the session (what the Done action does by default). */
@Suppress("DEPRECATION")
fun TextInputSession.clearFocus() {
    hideSoftwareKeyboard()
}
