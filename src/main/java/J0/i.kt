@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package J0

import androidx.compose.ui.node.ComposeUiNode

/**
 * R8 holder of ComposeUiNode.Companion's node constructor and updaters (ComposeUiNode is
 * @PublishedApi internal, so the fields have the opaque types [n_2] and [h_2]).
 */
object i {
    /** ComposeUiNode.Constructor. */
    @JvmField
    val b: n_2 = ComposeUiNode.Constructor

    /** ComposeUiNode.SetModifier. */
    @JvmField
    val c: h_2 = ComposeUiNode.SetModifier

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    @JvmField
    val d: h_2 = ComposeUiNode.SetResolvedCompositionLocals

    /** ComposeUiNode.SetMeasurePolicy. */
    @JvmField
    val e: h_2 = ComposeUiNode.SetMeasurePolicy

    /** ComposeUiNode.SetCompositeKeyHash. */
    @JvmField
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    val f: h_2 = ComposeUiNode.SetCompositeKeyHash
}
