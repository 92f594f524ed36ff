package session

/** The request of a text input method session (compose-ui's PlatformTextInputMethodRequest). */
typealias Owner = androidx.compose.ui.platform.PlatformTextInputMethodRequest
