@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class)

package app.focus

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutNode

/** The Android views embedded in a composition, for focus moves. */
object FocusViews {

    /** The view embedded at [node]'s layout node; throws when there is none. */
    @JvmStatic
    fun getView(node: DelegatableNode): View =
        checkNotNull(node.requireLayoutNode().getInteropView()) { "Could not fetch interop view" }

    /**
     * The focused composable's bounds in the coordinates of [embeddedView] (shifted by the offset
     * between it and [hostView] on screen), or null when nothing has focus.
     */
    @JvmStatic
    fun findRect(focusOwner: Any, hostView: View, embeddedView: View): Rect? {
        val focused = (focusOwner as FocusOwner).getFocusRect() ?: return null
        val hostOffset = IntArray(2)
        val embeddedOffset = IntArray(2)
        hostView.getLocationOnScreen(hostOffset)
        embeddedView.getLocationOnScreen(embeddedOffset)
        val dx = hostOffset[0] - embeddedOffset[0]
        val dy = hostOffset[1] - embeddedOffset[1]
        return Rect(focused.left.toInt() + dx, focused.top.toInt() + dy, focused.right.toInt() + dx, focused.bottom.toInt() + dy)
    }

    /** Whether [child] is [view] itself or lies inside it. */
    @JvmStatic
    fun isDescendant(view: View, child: View): Boolean {
        var current: Any? = child.parent
        while (current != null) {
            if (current === view) return true
            current = (current as? android.view.ViewParent)?.parent
        }
        return false
    }
}
