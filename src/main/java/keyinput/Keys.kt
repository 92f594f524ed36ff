/*
 * Compares two Compose keys by value, for static Java-style callers.
 */
package keyinput

import androidx.compose.ui.input.key.Key

/** Key comparisons. */
object Keys {
    @JvmStatic
    fun areEqual(a: Key, b: Key): Boolean = a == b
}
