/*
 * Builds a rectangular collage node for one drawer index. It takes a matching drawer from the
 * given list or creates a new one, then attaches the node built by the optional child factory as
 * this node's parent.
 */
package app.drawer

import android.util.Log
import app.collage.CollageElement
import collage.BasicRectCollageNode
import collage.CollageNode
import collage.CollageNodeDrawer
import collage.Drawer
import kotlinx.serialization.Serializable

@Serializable
class NodeDrawerFactory(
    val nodeId: Int,
    val child: DrawerNodeFactory? = null,

    ) : DrawerNodeFactory {

    override fun createNode(
        drawers: ArrayList<Drawer>,
        element: CollageElement
    ): CollageNode {

        // The first drawer whose index equals nodeId is used. A newly created drawer is added to
        // element.drawers, not to the drawers argument.
        val drawer: Drawer = drawers.firstOrNull {
            it.index == nodeId
        } ?: run {
            Log.d(element.tag, "createNodeDrawer() called with ID $nodeId")

            CollageNodeDrawer(
                element.imageLoader,
                nodeId
            ).also { element.drawers.add(it) }
        }

        return BasicRectCollageNode(
            drawer = drawer,
            parent = child?.createNode(
                drawers,
                element
            )
        )
    }
}
