package app.drawer

import app.collage.CollageElement
import collage.CollageNode
import collage.Drawer

/**
 * Serializable recipe for one node of a collage layout tree; createNode builds the node, taking
 * image drawers from drawers (or adding new ones to the element).
 */
interface DrawerNodeFactory {
    fun createNode(drawers: ArrayList<Drawer>, element: CollageElement): CollageNode
}
