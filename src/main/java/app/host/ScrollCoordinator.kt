package app.host

import android.graphics.Rect
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.semantics.ScrollAxisRange
import app.node.UiNode

/**
 * Reports a composition's semantics to accessibility services for its host [view] (Compose's
 * AndroidComposeViewAccessibilityDelegateCompat): the nodes by virtual id, the focused one, and
 * the scroll ranges last reported.
 */
class ScrollCoordinator(val view: View, private val rootId: Int) {
    var focusedId = Int.MIN_VALUE
    var nodeInfo: NodeInfo? = null
    val horizontalRanges = HashMap<Int, ScrollAxisRange>()
    val verticalRanges = HashMap<Int, ScrollAxisRange>()
    private val items = HashMap<Int, ScrollItem>()

    /** The virtual view id of semantics node [nodeId]: the root stands for the host view itself. */
    fun virtualIdOf(nodeId: Int): Int = if (nodeId == rootId) View.NO_ID else nodeId

    fun nodes(): MutableMap<Int, ScrollItem> = items

    /** The bounds of [item] on the screen. */
    fun boundsOf(item: ScrollItem): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(item.bounds).apply { offset(location[0], location[1]) }
    }

    /** Tells accessibility services that the content under [layoutNode] changed. */
    fun notifySubtreeChanged(layoutNode: UiNode) {
        val event = AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        event.contentChangeTypes = AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE
        event.setSource(view)
        view.parent?.requestSendAccessibilityEvent(view, event)
    }

    /** The node info of the node with accessibility focus. */
    class NodeInfo(val info: AccessibilityNodeInfo)
}
