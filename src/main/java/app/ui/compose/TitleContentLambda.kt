/*
 * Calls one of four composables that take a single text, chosen by kind, again with the captured
 * text and stored change flags. Kind 0 calls PanelComponents.TitleText, 1 calls
 * UiComponents.titleText, 2 calls ComposeUiUtils.folderItem, and any other value calls
 * UiHelpers.productImage.
 */
package app.ui.compose

import com.facebook.imagepipeline.nativecode.ComposeUiUtils
import app.ui.compose2.UiComponents
import core.UnitValue
import functions.TwoArgFunction
import runtime.Composer
import runtime.ComposerUtils
import support.UiHelpers

/** Restarts a composable that takes a single text argument, selected by [kind]. */
class TitleContentLambda(@JvmField val text: String, @JvmField val changedFlags: Int, @JvmField val kind: Int) : TwoArgFunction<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        // Every branch forwards changedFlags or 1, run through ComposerUtils.updateChangedFlags,
        // as the flags for the call.
        when (kind) {
            0 -> {
                PanelComponents.TitleText(
                    text,
                    composer,
                    ComposerUtils.updateChangedFlags(changedFlags or 1)
                )
                return UnitValue.INSTANCE
            }
            1 -> {
                UiComponents.titleText(
                    text,
                    composer,
                    ComposerUtils.updateChangedFlags(changedFlags or 1)
                )
                return UnitValue.INSTANCE
            }
            2 -> {
                ComposeUiUtils.folderItem(
                    text,
                    composer,
                    ComposerUtils.updateChangedFlags(changedFlags or 1)
                )
                return UnitValue.INSTANCE
            }
            else -> {
                // Any kind outside 0 to 2, negative values included, reaches this branch and
                // renders a product image instead of failing.
                UiHelpers.productImage(
                    text,
                    composer,
                    ComposerUtils.updateChangedFlags(changedFlags or 1)
                )
                return UnitValue.INSTANCE
            }
        }
    }
}
