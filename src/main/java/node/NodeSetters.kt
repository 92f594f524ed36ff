/*
 * Exposes ComposeUiNode's node factory and property setters as static fields. Code that emits
 * layout nodes uses the factory to create a node, then applies its measure policy, local map, key
 * hash and modifier through the setters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package node

import androidx.compose.ui.node.ComposeUiNode

/** The node factory and setters of ComposeUiNode (what lowered layouts emit with). */
object NodeSetters {
    @JvmField
    val Constructor: () -> Any = ComposeUiNode.Constructor

    /**
     * The Nothing parameter types let the field hold the setter without naming its node and value
     * types, but it cannot be invoked without a cast.
     */
    @JvmField
    val SetMeasurePolicy: Function2<Nothing, Nothing, Any?> = ComposeUiNode.SetMeasurePolicy

    /**
     * This field's name differs from its source: it holds
     * ComposeUiNode.SetResolvedCompositionLocals.
     */
    @JvmField
    val SetCompositionLocalMap: Function2<Nothing, Nothing, Any?> = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val SetCompositeKeyHash: Function2<Nothing, Nothing, Any?> = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val SetModifier: Function2<Nothing, Nothing, Any?> = ComposeUiNode.SetModifier
}
