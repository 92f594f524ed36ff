@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package nodes

import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.node.findNearestAncestor

/** Lookups in the modifier node tree. */
internal object NodeTree {
    /** The nearest attached nested scroll node above [node] (its parent in the chain), or null. */
    @JvmStatic
    fun findConnection(node: NestedScrollNode): NestedScrollNode? = node.findNearestAncestor()
}
