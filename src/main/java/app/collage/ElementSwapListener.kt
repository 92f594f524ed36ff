/*
 * Listens to a swap animation between two cells, marking the element as animating until it ends.
 * At the end it exchanges the cells' drawers and layer indices, clears both highlights, and resets
 * hover, selection and lock.
 */
package app.collage

import android.animation.Animator
import collage.BasicRectCollageNode
import collage.CollageNodeDrawer

class ElementSwapListener(val element: CollageElement, val firstNode: BasicRectCollageNode, val secondNode: BasicRectCollageNode): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        element.isAnimating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        element.isAnimating = false
        val fd = firstNode.drawer
        firstNode.setDrawer(secondNode.drawer)
        secondNode.setDrawer(fd)
        // Both drawers must be CollageNodeDrawer, or the cast throws.
        val f = firstNode.drawer as CollageNodeDrawer
        val s = secondNode.drawer as CollageNodeDrawer
        // Swapping the indices back keeps each cell's layer order. If the first drawer had 2 and
        // the second 5, the first cell's new drawer ends with 2.
        val idx = s.layerIndex
        s.layerIndex = f.layerIndex
        f.layerIndex = idx
        firstNode.setHighlighted(false)
        secondNode.setHighlighted(false)
        element.updateHover(null)
        element.select(null)
        element.updateLocked(false)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
