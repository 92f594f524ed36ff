package app.node

import app.semantics.SemanticsSettings

/** A modifier node that adds semantics (Compose's SemanticsModifierNode). */
interface SemanticsNodeModifier {
    /** Whether the semantics of the nodes below are merged into this one. */
    fun mergesDescendants(): Boolean

    /** Whether the semantics of the nodes below are dropped. */
    fun clearsDescendants(): Boolean

    /** Adds this node's semantics properties to [settings]. */
    fun applyTo(settings: SemanticsSettings)
}
