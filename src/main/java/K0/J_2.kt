@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package K0

import androidx.compose.ui.node.LayoutNode

/** R8 lambda object of LayoutNode.ZComparator (z-index, then place order); [r] is its instance. */
object J_2 {
    @JvmField
    val r: (Any?, Any?) -> Int = { a, b -> LayoutNode.ZComparator.compare(a as LayoutNode, b as LayoutNode) }
}
