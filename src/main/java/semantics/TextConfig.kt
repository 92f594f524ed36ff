/*
 * Sets a semantics node's content description and dismiss action through static calls that write
 * into the given receiver.
 */
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.dismiss

/** Semantics property setters as static calls. */
object TextConfig {
    /** config.contentDescription = description */
    @JvmStatic
    fun setDescription(config: SemanticsPropertyReceiver, description: String) {
        config.contentDescription = description
    }

    /** config.dismiss(action = action) */
    @JvmStatic
    fun setDismissAction(config: SemanticsPropertyReceiver, action: () -> Boolean) {
        // The label stays unset; the lambda's Boolean reports whether the dismiss was handled.
        config.dismiss(action = action)
    }
}
