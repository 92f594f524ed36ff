package keys

import androidx.compose.ui.input.key.KeyEvent

/** A compose key event under an invented name. */
typealias KeyHolder = KeyEvent

/** The Android key event behind it (nativeKeyEvent). */
val KeyEvent.nativeEvent: android.view.KeyEvent
    get() = nativeKeyEvent
