/*
 * Named Compose keys that the editing shortcuts compare against; DefaultKeyMapping matches the
 * letter keys only while Ctrl is held.
 */
package keys

import androidx.compose.ui.input.key.Key

/** The keys that editing shortcuts use. */
object MappedKeys {
    /**
     * The arrow keys: plain, they move the caret; with Shift, they extend the selection.
     */
    val dirLeft: Key = Key.DirectionLeft
    val dirRight: Key = Key.DirectionRight
    val dirUp: Key = Key.DirectionUp
    val dirDown: Key = Key.DirectionDown
    /**
     * Home and End map to the start and end of the line.
     */
    val lineStart: Key = Key.MoveHome
    val lineEnd: Key = Key.MoveEnd
    val backspace: Key = Key.Backspace
    val forwardDelete: Key = Key.Delete
    /** Ctrl+H deletes the previous character. */
    val deletePrevCharKey: Key = Key.H
    /** Ctrl+Backslash clears the selection. */
    val deselectKey: Key = Key.Backslash
    /**
     * Letter keys for the Ctrl shortcuts, which are select all, copy, paste, cut, redo and undo.
     */
    val a: Key = Key.A
    val c: Key = Key.C
    val v: Key = Key.V
    val x: Key = Key.X
    val y: Key = Key.Y
    val z: Key = Key.Z
    val enter: Key = Key.Enter
    val numPadEnter: Key = Key.NumPadEnter
    val tab: Key = Key.Tab
    val pageUp: Key = Key.PageUp
    val pageDown: Key = Key.PageDown
}
