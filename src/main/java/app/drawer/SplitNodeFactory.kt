/*
 * Builds a SplitCollageNode from two child factories, which can be swapped, using a ColorsDao
 * drawer made from the divide line and the given refresh segment and split size. The node's change
 * callback recycles the element.
 */
package app.drawer

import app.collage.CollageElement
import app.colors.ColorsDao
import app.geometry.Line
import app.ui.graphics.RefreshSegment
import collage.CollageNode
import collage.Drawer
import collage.SplitCollageNode
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class SplitNodeFactory(

    val first: DrawerNodeFactory,
    val second: DrawerNodeFactory,

    @Contextual
    val divideLine: Line,

    @Contextual
    val refresh: RefreshSegment,

    val splitSize: Float,
    val needSwap: Boolean = false

) : DrawerNodeFactory {

    override fun createNode(
        drawers: ArrayList<Drawer>,
        element: CollageElement
    ): CollageNode {

        // With needSwap true, the second factory fills the first slot and the first factory the
        // second. The first slot is always built before the second.
        val firstNode =
            if (needSwap) second.createNode(drawers, element)
            else first.createNode(drawers, element)

        val secondNode =
            if (needSwap) first.createNode(drawers, element)
            else second.createNode(drawers, element)

        val splitDrawer = ColorsDao(divideLine)

        return SplitCollageNode(
            firstNode,
            secondNode,
            splitDrawer,
            refresh,
            splitSize
        ).apply {
            onChanged = {
                element.recycle()
            }
        }
    }
}
