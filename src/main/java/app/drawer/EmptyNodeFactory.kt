/*
 * Builds a parentless BasicRectCollageNode whose drawer is a ColorFill made from two zeros;
 * createNode ignores both the drawers list and the element.
 */
package app.drawer

import app.collage.CollageElement
import collage.BasicRectCollageNode
import collage.ColorFill
import collage.CollageNode
import collage.Drawer
import kotlinx.serialization.Serializable

@Serializable
class EmptyNodeFactory : DrawerNodeFactory {

    override fun createNode(
        drawers: ArrayList<Drawer>,
        element: CollageElement
    ): CollageNode {

        return BasicRectCollageNode(
            drawer = ColorFill(0, 0),
            parent = null
        )
    }
}
