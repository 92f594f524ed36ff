@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.dragdrop

import J0.f_2
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.TraversableNode
import com.bumptech.glide.c_2

/**
 * A modifier node that forwards drag-and-drop events to the descendant drag target
 * found under the drag position.
 */
internal class DragTargetNode :
    Modifier.Node(),
    TraversableNode,
    LayoutAwareModifierNode {
    /**
     * This is the only child node that would receive the drag event.
     */
    var child: DragTargetNode? = null

    override val traverseKey: Any
        get() = DragTargetTraverseKey

    /**
     * Clearing the child stops a detached node from forwarding later events.
     */
    override fun onDetach() {
        child = null
    }

    /**
     * Forwards the drag start to the current child; false when there is none.
     */
    fun dispatchDragStarted(event: DragAndDropEvent): Boolean = child?.dispatchDragStarted(event) ?: false

    /**
     * Forwards the enter event to the current child.
     */
    fun dispatchDragEntered(event: DragAndDropEvent) {
        child?.dispatchDragEntered(event)
    }

    /**
     * Forwards the exit event to the current child and forgets it.
     */
    fun dispatchDragExited(event: DragAndDropEvent) {
        child?.dispatchDragExited(event)
        // With no child left, the next move event searches for a target again.
        child = null
    }

    /**
     * Redirect move event to a descendant if drag location is not in the bounds of the
     * current [child]. If the current [child] spans the hit test it will stay
     * and receive this dispatch.
     */
    fun dispatchDragMoved(event: DragAndDropEvent) {
        // The old child is captured so the enter and exit decisions below compare the old target
        // with the new one.
        val previousChild = child
        val newChild = if (previousChild != null &&
            c_2.n(previousChild, Offset(event.dragEvent.x, event.dragEvent.y))
        ) {
            // Keep the current child while it still contains the drag position.
            previousChild
        } else if (!node.isAttached) {
            // A detached node makes no search, so it ends up with no child.
            null
        } else {
            var match: TraversableNode? = null
            // Look for the first descendant target containing the drag position.
            f_2.v(this) { descendant ->
                if (c_2.n(descendant, Offset(event.dragEvent.x, event.dragEvent.y))) {
                    match = descendant
                    false
                } else {
                    true
                }
            }
            match as DragTargetNode?
        }
        // There are four cases: entered, exited, switched to another child, or unchanged.
        if (newChild != null && previousChild == null) {
            // Entered
            newChild.dispatchDragEntered(event)
            // A newly entered child also gets a move, so it sees the position in this same event.
            newChild.dispatchDragMoved(event)
        } else if (newChild == null && previousChild != null) {
            // Exited
            previousChild.dispatchDragExited(event)
        } else if (newChild != previousChild) {
            // On a switch, the new child is entered and moved before the old child gets its exit.
            newChild?.dispatchDragEntered(event)
            newChild?.dispatchDragMoved(event)
            previousChild?.dispatchDragExited(event)
        } else {
            // With the same child, only the move is forwarded. With no child, nothing happens.
            newChild?.dispatchDragMoved(event)
        }
        child = newChild
    }

    /**
     * Unlike an exit, an end leaves the child in place.
     */
    fun dispatchDragEnded(event: DragAndDropEvent) {
        child?.dispatchDragEnded(event)
    }
}
