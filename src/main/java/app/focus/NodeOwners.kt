@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireOwner

/** The owners of modifier nodes. */
object NodeOwners {
    /** The Owner (the AndroidComposeView) of the attached [node]; throws when it is detached. */
    @JvmStatic
    fun requireOwner(node: DelegatableNode): Any = node.requireOwner()
}
