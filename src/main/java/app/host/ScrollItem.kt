package app.host

import android.graphics.Rect
import app.node.UiNode

/** A semantics node with its bounds in the host view (Compose's SemanticsNodeWithAdjustedBounds). */
class ScrollItem(val node: Node?, val bounds: Rect) {
    /** A semantics node and the layout node it belongs to. */
    class Node(val layoutNode: UiNode?)
}
