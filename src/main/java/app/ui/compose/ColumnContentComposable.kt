/*
 * Emits a column layout node holding an optional progress bar and a nested row node, then fills
 * the row with an optional close button followed by the caller's content. The Compose runtime
 * calls invoke with the composer and the changed flags, and the whole body is skipped when those
 * flags allow it and the composer is skipping. Both nodes go through the same sequence: capture
 * the key hash and locals, start a reusable node, create or reuse it, then set the measure policy,
 * locals, key hash and modifier. The row node is opened while the column is still open, so the two
 * endNode calls at the end close the row first and then the column.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import helpers.ComposeHelper
import layout.BoxAlign
import node.ComposeNode
import blocks.ComposableBlock
import core.UnitValue
import functions.Callback0
import functions.Callback2
import progress.ProgressBars
import runtime.Composables
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierFactory

// Column with an optional progress bar, followed by a row holding an optional button and the given content.
class ColumnContentComposable(
    @JvmField val showIndicator: Boolean,
    @JvmField val rowAlignment: Alignment.Vertical,
    @JvmField val showButton: Boolean,
    @JvmField val onClick: Callback0,
    @JvmField val content: ComposableBlock
) : Callback2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Only bits 0, 1 and 3 of the flags are tested: p2 = 2 gives 2 and allows a skip, while p2
        // = 3 gives 3 and forces composition. A skip also needs composer.skipping.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val emptyModifier = EmptyModifier.INSTANCE
            val columnPolicy = BoxAlign.columnPolicy(Arrangement.Top, Alignments.DEFAULT_HORIZONTAL, composer as Composer, 0)
            val impl = composer as Composer
            // The key hash and composition locals are read before startReusableNode and are then
            // applied to the node that is created or reused below.
            val hash = impl.compoundKeyHash
            val locals = impl.currentCompositionLocalMap
            // The modifier is materialized against the composer before the node exists, and the
            // result is applied last in the setter sequence.
            val columnModifier = ModifierFactory.materialize(impl, emptyModifier)
            val factory = ComposeNode.constructor
            // On first insertion a node is built from the factory. On recomposition the existing
            // node is reused. Each startReusableNode is paired with an endNode below.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = ComposeNode.setMeasurePolicy
            Composables.setNodeValue(setPolicy, composer, columnPolicy)
            val setLocals = ComposeNode.setCompositionLocalMap
            Composables.setNodeValue(setLocals, composer, locals)
            val setKeyHash = ComposeNode.setCompositeKeyHash
            // The key hash setter runs only on first insertion or when the remembered value
            // differs from the current hash, so an unchanged hash is not written again.
            if (impl.inserting || impl.rememberedValue() != hash) {
                ComposeHelper.updateKeyHash(hash, impl, hash, setKeyHash)
            }
            val setModifier = ComposeNode.setModifier
            Composables.setNodeValue(setModifier, composer, columnModifier)
            // The replace group brackets the optional progress bar, so its slots appear or
            // disappear as one unit when showIndicator flips.
            impl.startReplaceGroup(1538432820)
            if (showIndicator) {
                ProgressBars.linearProgress(androidx.compose.foundation.layout.c_2.g(emptyModifier, 1f), 0L, 0.0f, 0.0f, composer, 6, 14)
            }
            impl.endReplaceGroup()
            val rowModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f), 0.0f, 8f, 1
            )
            // The row's measure policy uses Arrangement.Start with the caller's vertical
            // alignment, so rowAlignment decides how the button and the content line up.
            val rowPolicy = C.m0_2.a(Arrangement.Start, rowAlignment, impl, 0)
            val rowHash = impl.compoundKeyHash
            val rowLocals = impl.currentCompositionLocalMap
            val rowMaterialized = ModifierFactory.materialize(impl, rowModifier)
            // The row node is started while the column node is still open, which makes it the
            // column's child below the optional bar. It reuses the same node factory and setters.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Composables.setNodeValue(setPolicy, composer, rowPolicy)
            Composables.setNodeValue(setLocals, composer, rowLocals)
            if (impl.inserting || impl.rememberedValue() != rowHash) {
                ComposeHelper.updateKeyHash(rowHash, impl, rowHash, setKeyHash)
            }
            Composables.setNodeValue(setModifier, composer, rowMaterialized)
            val rowScope: RowScope = RowScopeInstance
            // A second replace group isolates the optional button in the same way.
            impl.startReplaceGroup(-1717762155)
            if (showButton) {
                val buttonModifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.a_2.l(emptyModifier, 6f, 0.0f, 2), 44f
                )
                // Corners are rounded by 10 dp and the content padding is zero, so the icon is not
                // inset by the button's default padding.
                val shape = RoundedCornerShape(10.dp)
                val padding = PaddingValues(0.dp)
                // A square icon button (its content: the close icon).
                val button: @Composable () -> Unit = {
                    Button(onClick = { onClick() }, modifier = buttonModifier, shape = shape, contentPadding = padding) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
                (button as (Composer, Int) -> Unit).invoke(impl, 0)
            }
            impl.endReplaceGroup()
            // The content runs after the button group, inside the row node, and receives
            // RowScopeInstance as its scope and 6 as its changed flags.
            content.invoke(rowScope, composer, 6)
            // The first endNode closes the row and the second closes the column. Both are needed
            // to balance the two startReusableNode calls.
            impl.endNode()
            impl.endNode()
        }
        return UnitValue.INSTANCE
    }
}
