@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect

/** compose-ui's AndroidComposeView (the view that hosts a composition; an internal class). */
internal typealias AndroidComposeView = androidx.compose.ui.platform.AndroidComposeView

/**
 * The listeners the view calls once the current changes are applied (its private
 * endApplyChangesListeners, which has no accessor): read from that field.
 */
@Suppress("UNCHECKED_CAST")
internal val AndroidComposeView.pendingCallbacks: MutableVector<Any?>
    get() = androidx.compose.ui.platform.AndroidComposeView::class.java
        .getDeclaredField("endApplyChangesListeners")
        .apply { isAccessible = true }
        .get(this) as MutableVector<Any?>

/** The bounds of the focused composable, or null when nothing in the view has focus. */
internal fun AndroidComposeView.focusedRect(): Rect? = focusOwner.getFocusRect()
