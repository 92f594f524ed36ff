/*
 * Emits a single layout node whose children show the tab's icon and label, each colored with
 * colors.selectedColor or colors.unselectedColor according to isSelected. invoke drives the
 * composer directly: it starts a reusable node, creates it when inserting or reuses it otherwise,
 * sets measure policy, composition locals and modifier through Updater and the key hash through
 * composer.apply, emits the children, and finishes with endNode so the start is matched.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.editor.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.sp
import app.common.TabColors
import app.editor.ui2.EditorComposables
import app.support2.UiHelpers as SupportHelpers

/** Button content: icon, small gap and the upper-cased label laid out in a row. */
class ButtonLambda(
    val textRes: Int,
    val iconRes: Int,
    val isSelected: Boolean,
    val colors: TabColors
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // When the masked changed bits equal the checked pattern and composer.skipping is true,
        // the group is skipped and no node is emitted.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val verticalAlignment = l0.b_2.I
            val modifier = Modifier
            val measurePolicy = C.m0_2.a(C.l_2.a, verticalAlignment, composer, 48)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // On first composition the node is built from ComposeUiNode.Constructor; on
            // recomposition the node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered in the composer and applied to the node only when
            // inserting or when it differs from the remembered value, so an unchanged hash causes
            // no node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val text = SupportHelpers.stringResource(composer, textRes)
            val painter = EditorComposables.painterResource(iconRes, composer, 0)
            Q.U0_2.a(
                painter,
                text,
                null,
                if (isSelected) colors.selectedColor else colors.unselectedColor,
                composer,
                8,
                4
            )
            C.d_2.b(composer, androidx.compose.foundation.layout.c_2.q(modifier, 4f))
            val color = if (isSelected) colors.selectedColor else colors.unselectedColor
            val fontSize = 14.sp
            val letterSpacing = 0.sp
            // The label is the resolved string resource in upper case, converted with the
            // locale-invariant uppercase().
            val upperText = text.uppercase()
            Q.t3_2.b(
                upperText, null, color, fontSize.packedValue, null, null, null, letterSpacing.packedValue, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 12585984, 0, 130930
            )
            composer.endNode()
        }
    }
}
