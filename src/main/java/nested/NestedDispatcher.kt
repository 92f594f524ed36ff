@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package nested

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollNode


/** The nested scroll node the dispatcher is attached to (its internal nestedScrollNode), or null. */
internal val NestedScrollDispatcher.node: NestedScrollNode?
    get() = nestedScrollNode
