package app.focus

/** compose-ui's KeyEvent, which wraps the platform's KeyEvent. */
typealias KeyEventWrapper = androidx.compose.ui.input.key.KeyEvent

/** The wrapped android.view.KeyEvent. */
val KeyEventWrapper.androidKeyEvent: android.view.KeyEvent
    get() = nativeKeyEvent
