package app.focus

import android.view.View
import androidx.compose.ui.Modifier

/**
 * The modifier node that moves focus into and out of an Android view embedded in a composition:
 * it remembers the child of the view that last had focus.
 */
class FocusTargetHolder : Modifier.Node() {
    var lastFocusedView: View? = null
}
