package keys

import android.view.KeyEvent

/** Maps a key event to an editing command, or null. */
interface KeyMapping {
    fun mapKey(event: KeyEvent): KeyCommand?
}
