package app.ui.compose

import arrange.Arrangements
import arrange.ColumnPolicies
import arrange.FixedPadding
import arrange.RowContent
import arrange.RowPolicies
import blocks.ComposableBlock
import core.UnitValue
import functions.Callback0
import functions.Callback2
import keys.KeyHashes
import kit.UiKit
import node.NodeOps
import progress.ProgressBars
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.Composables
import shapes.CornerShapes
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierTools
import ui.VerticalAlign

// Column with an optional progress bar, followed by a row holding an optional button and the given content.
class ColumnContentComposable(
    @JvmField val showIndicator: Boolean,
    @JvmField val rowAlignment: VerticalAlign,
    @JvmField val showButton: Boolean,
    @JvmField val onClick: Callback0,
    @JvmField val content: ComposableBlock
) : Callback2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposeContext
        // When the masked change flags equal 2 (no input changed) and the composer is skipping,
        // the previous output is kept.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposeContextImpl).isSkipping()) {
            (composer as ComposeContextImpl).skipToGroupEnd()
        } else {
            val emptyModifier = EmptyModifier.INSTANCE
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.VERTICAL_DEFAULT, Alignments.DEFAULT_HORIZONTAL, composer, 0)
            val impl = composer as ComposeContextImpl
            val hash = impl.compoundKeyHash
            val locals = impl.currentLocals()
            val columnModifier = ModifierTools.materialize(composer, emptyModifier)
            val factory = NodeOps.CONSTRUCTOR
            // On first insertion a node is built from the factory. On recomposition the existing
            // node is reused. Each startNode is paired with an endGroup(true) below.
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = NodeOps.SET_MEASURE_POLICY
            Composables.setNodeValue(setPolicy, composer, columnPolicy)
            val setLocals = NodeOps.SET_LOCALS
            Composables.setNodeValue(setLocals, composer, locals)
            val setKeyHash = NodeOps.SET_KEY_HASH
            // The key hash is pushed only when inserting or when it differs from the remembered
            // one.
            if (impl.inserting || impl.rememberedValue() != hash) {
                KeyHashes.update(hash, impl, hash, setKeyHash)
            }
            val setModifier = NodeOps.SET_MODIFIER
            Composables.setNodeValue(setModifier, composer, columnModifier)
            // This group wraps the conditional progress bar, so toggling showIndicator does not
            // shift the slots that follow.
            impl.startGroup(1538432820)
            if (showIndicator) {
                ProgressBars.linearProgress(androidx.compose.foundation.layout.c_2.g(emptyModifier, 1f), 0L, 0.0f, 0.0f, composer, 6, 14)
            }
            impl.endGroup(false)
            val rowModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f), 0.0f, 8f, 1
            )
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.HORIZONTAL_DEFAULT, rowAlignment, composer, 0)
            val rowHash = impl.compoundKeyHash
            val rowLocals = impl.currentLocals()
            val rowMaterialized = ModifierTools.materialize(composer, rowModifier)
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Composables.setNodeValue(setPolicy, composer, rowPolicy)
            Composables.setNodeValue(setLocals, composer, rowLocals)
            if (impl.inserting || impl.rememberedValue() != rowHash) {
                KeyHashes.update(rowHash, impl, rowHash, setKeyHash)
            }
            Composables.setNodeValue(setModifier, composer, rowMaterialized)
            val rowScope = RowContent.INSTANCE
            // Same role as the indicator group, here for the optional button.
            impl.startGroup(-1717762155)
            if (showButton) {
                val buttonModifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.a_2.l(emptyModifier, 6f, 0.0f, 2), 44f
                )
                val shape = CornerShapes.rounded(10f)
                val zero = 0f
                val padding = FixedPadding(zero, zero, zero, zero)
                val icon = ButtonIcons.icon
                UiKit.iconButton(onClick, buttonModifier, shape, null, null, padding, icon, composer, 905969712, 220)
            }
            impl.endGroup(false)
            // The content is emitted inside the row node and receives the row scope.
            content.invoke(rowScope, composer, 6)
            // Closes the row node first, then the column node, mirroring the startNode order.
            impl.endGroup(true)
            impl.endGroup(true)
        }
        return UnitValue.INSTANCE
    }
}
