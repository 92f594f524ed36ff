package J0

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.traverseChildren

/** R8 holder of TraversableNode.kt. */
object f_2 {
    /** traverseChildren(node, block): visits the node's traversable children of the same key while block returns true. */
    @JvmStatic
    fun <T : TraversableNode> v(node: T, block: (T) -> Boolean) = node.traverseChildren(block)
}
