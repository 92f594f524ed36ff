/*
 * Turns an Android key event into an editing command, or null when no shortcut applies. The key
 * code becomes a Compose Key, which is compared against the MappedKeys constants with
 * Keys.areEqual. Modifiers are checked in a fixed order: Ctrl first, then Alt, then Shift, then no
 * modifier. The first branch that applies returns, so Ctrl wins over every other modifier.
 */
package keys

import android.view.KeyEvent
import keycodes.KeyCodes
import keyinput.Keys

/**
 * The common shortcuts: Ctrl+C/V/X/A/Z (Ctrl+Shift+Z and Ctrl+Y redo), arrows, Home and End
 * (with Shift they select), Backspace and Delete, Enter and Tab.
 */
open class DefaultKeyMapping : KeyMapping {
    override fun mapKey(event: KeyEvent): KeyCommand? {
        val key = KeyCodes.toKey(event.keyCode)
        if (event.isCtrlPressed) {
            // Ctrl+Shift+Z is tested before the when, whose Z branch would otherwise return UNDO.
            // Ctrl+Shift with any other letter falls through to the when, so Ctrl+Shift+C still
            // gives COPY.
            if (event.isShiftPressed && Keys.areEqual(key, MappedKeys.z)) return KeyCommand.REDO
            return when {
                Keys.areEqual(key, MappedKeys.c) -> KeyCommand.COPY
                Keys.areEqual(key, MappedKeys.v) -> KeyCommand.PASTE
                Keys.areEqual(key, MappedKeys.x) -> KeyCommand.CUT
                Keys.areEqual(key, MappedKeys.a) -> KeyCommand.SELECT_ALL
                Keys.areEqual(key, MappedKeys.y) -> KeyCommand.REDO
                Keys.areEqual(key, MappedKeys.z) -> KeyCommand.UNDO
                else -> null
            }
        }
        // Alt without Ctrl returns null for every key, so Alt+arrow does nothing. Ctrl+Alt was
        // already handled in the branch above.
        if (event.isAltPressed) return null
        // With Shift, only the four arrows map to commands. Any other Shift combination, such as
        // Shift+Enter or Shift+Tab, returns null and never reaches the plain mapping.
        if (event.isShiftPressed) {
            return when {
                Keys.areEqual(key, MappedKeys.dirLeft) -> KeyCommand.SELECT_LEFT_CHAR
                Keys.areEqual(key, MappedKeys.dirRight) -> KeyCommand.SELECT_RIGHT_CHAR
                Keys.areEqual(key, MappedKeys.dirUp) -> KeyCommand.SELECT_UP
                Keys.areEqual(key, MappedKeys.dirDown) -> KeyCommand.SELECT_DOWN
                else -> null
            }
        }
        return when {
            Keys.areEqual(key, MappedKeys.dirLeft) -> KeyCommand.LEFT_CHAR
            Keys.areEqual(key, MappedKeys.dirRight) -> KeyCommand.RIGHT_CHAR
            Keys.areEqual(key, MappedKeys.dirUp) -> KeyCommand.UP
            Keys.areEqual(key, MappedKeys.dirDown) -> KeyCommand.DOWN
            Keys.areEqual(key, MappedKeys.lineStart) -> KeyCommand.LINE_START
            Keys.areEqual(key, MappedKeys.lineEnd) -> KeyCommand.LINE_END
            Keys.areEqual(key, MappedKeys.backspace) -> KeyCommand.DELETE_PREV_CHAR
            Keys.areEqual(key, MappedKeys.forwardDelete) -> KeyCommand.DELETE_NEXT_CHAR
            // The main Enter key and the numeric-pad Enter key both give NEW_LINE.
            Keys.areEqual(key, MappedKeys.enter) || Keys.areEqual(key, MappedKeys.numPadEnter) -> KeyCommand.NEW_LINE
            Keys.areEqual(key, MappedKeys.tab) -> KeyCommand.TAB
            else -> null
        }
    }
}
