package keycodes

import androidx.compose.ui.input.key.Key

/** Key codes. */
object KeyCodes {
    /** The Compose key of an Android key code. */
    @JvmStatic
    fun toKey(keyCode: Int): Key = Key(keyCode)
}
