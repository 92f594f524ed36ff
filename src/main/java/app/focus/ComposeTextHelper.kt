package app.focus

import android.view.KeyEvent

/** Key event helpers of the text fields. */
object ComposeTextHelper {
    /** The raw KeyEventType of [event]: KeyDown 2, KeyUp 1, Unknown 0 (KeyEvent.type). */
    @JvmStatic
    fun keyEventType(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
