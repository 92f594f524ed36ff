/*
 * Draws one of three menu bodies, chosen by kind, and reads the three untyped fields differently
 * in each. Kind 0 emits three menu items whose click handlers wrap the stored actions. Kind 1
 * lists editor panels as labelled buttons separated by dividers. Any other kind shows a filter
 * dropdown fed from two MutableState values and a GalleryVM. Each branch skips its body when the
 * changed mask and the composer allow it. Click handlers are remembered inside fixed-key replace
 * groups and rebuilt only when a captured input changes.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.editor.ui.EditorPanel
import app.support2.UiHelpers
import app.ui.media.AppColors
import com.facebook.imagepipeline.nativecode.ComposeUiUtils
import com.garlero.gallerycompose.GalleryVM
import com.garlero.sidebyside.R
import utils.AbstractScaleType
import app.scroll.DispatchLambda

/**
 * What each field holds depends on kind. The casts in each branch throw ClassCastException when a
 * field does not hold the type that branch expects.
 */
class MenuContentLambda(
    val onFirstAction: Any?,
    val onSecondAction: Any?,
    val state: Any?,
    val kind: Int
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Builds the kind 1 variant: the panels go into onSecondAction and the state into state, which
     * is where the kind 1 branch reads them back.
     */
    constructor(panels: Array<EditorPanel>, state: MutableState<Any?>, onFirstAction: () -> Unit) :
        this(onFirstAction, panels, state, 1)

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the masked changed bits equal 16 and the composer reports skipping, the
                // whole body is skipped and the earlier output stays.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val none1 = null
                    val enabled1 = false
                    val interaction1 = null
                    val shape1 = null

                    // Each handler gets its own replace group so its remembered slot stays
                    // separate. These groups must keep the same order on every recomposition for
                    // rememberedValue to return the matching slot.
                    composer.startReplaceGroup(-1396955157)
                    val action1 = onFirstAction as () -> Unit
                    val changed1 = composer.changed(action1)
                    var remembered1 = composer.rememberedValue()
                    // Composer.Empty marks a slot with nothing stored yet, so the wrapper is built
                    // on first composition or when the action instance differs.
                    if (changed1 || remembered1 === Composer.Empty) {
                        remembered1 = MenuActionLambda(3, action1)
                        composer.updateRememberedValue(remembered1)
                    }
                    val onClick1 = remembered1 as () -> Unit
                    composer.endReplaceGroup()
                    // All three items share the same null, false and null arguments; only the
                    // click handler and the item content lambda differ.
                    h6.a_2.g(onClick1, none1, enabled1, interaction1, shape1, MenuItemComposables.copyMenuItemLambda, composer, 196608, 30)

                    composer.startReplaceGroup(-1396944307)
                    val action2 = onSecondAction as () -> Unit
                    val changed2 = composer.changed(action2)
                    var remembered2 = composer.rememberedValue()
                    if (changed2 || remembered2 === Composer.Empty) {
                        remembered2 = MenuActionLambda(4, action2)
                        composer.updateRememberedValue(remembered2)
                    }
                    val onClick2 = remembered2 as () -> Unit
                    composer.endReplaceGroup()
                    h6.a_2.g(onClick2, none1, enabled1, interaction1, shape1, MenuItemComposables.editMenuItemLambda, composer, 196608, 30)

                    composer.startReplaceGroup(-1396933585)
                    // In kind 0, state holds the third action, not a state holder.
                    val action3 = state as () -> Unit
                    val changed3 = composer.changed(action3)
                    var remembered3 = composer.rememberedValue()
                    if (changed3 || remembered3 === Composer.Empty) {
                        remembered3 = MenuActionLambda(5, action3)
                        composer.updateRememberedValue(remembered3)
                    }
                    val onClick3 = remembered3 as () -> Unit
                    composer.endReplaceGroup()
                    h6.a_2.g(onClick3, none1, enabled1, interaction1, shape1, MenuItemComposables.saveMenuItemLambda, composer, 196608, 30)
                }
            }
            1 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val panels = onSecondAction as Array<EditorPanel>
                    var index = 0
                    // index counts every panel, BLUR included. For example, with [BLUR, COLORS],
                    // COLORS has index 1 and still gets a divider above it.
                    for (panel in panels) {
                        val nextIndex = index + 1
                        if (panel != EditorPanel.BLUR) {
                            // The group is opened even for index 0, so every visible entry has the
                            // same group layout whether or not a divider is drawn.
                            composer.startReplaceGroup(1679954690)
                            // Separator above every entry except the first one
                            if (index != 0) {
                                val dividerModifier = Modifier.background(
                                    AppColors.dividerColor.copy(alpha = 0.3f),
                                    RectangleShape
                                )
                                val dividerColor = 0L
                                val dividerThickness = 0.0f
                                val dividerPadding = 0.0f
                                AbstractScaleType.Divider(dividerModifier, dividerColor, dividerThickness, dividerPadding, composer, 0, 14)
                            }
                            composer.endReplaceGroup()
                            val labelRes = when (panel) {
                                EditorPanel.COLORS -> R.string.colors
                                EditorPanel.GRADIENTS -> R.string.gradiets
                                EditorPanel.BACKGROUND -> R.string.background
                                EditorPanel.BLUR -> R.string.blur
                            }
                            val labelText = UiHelpers.stringResource(composer, labelRes)
                            val iconRes = UiHelpers.getControlIconRes(panel)
                            composer.startReplaceGroup(1676233252)
                            val stateValue = state as MutableState<Any?>
                            val action = onFirstAction as () -> Unit
                            // Using or instead of || runs all three changed() calls, keeping the
                            // composer's recorded slots aligned. The handler is rebuilt when the
                            // state, the panel or the action changes.
                            val changedAny = composer.changed(stateValue) or composer.changed(panel) or composer.changed(action)
                            var remembered = composer.rememberedValue()
                            if (changedAny || remembered === Composer.Empty) {
                                // The handler captures this panel, so each button acts on its own
                                // panel.
                                remembered = DeferredActionRunner(panel, action, stateValue, 3)
                                composer.updateRememberedValue(remembered)
                            }
                            val boundUpdate = remembered as () -> Unit
                            composer.endReplaceGroup()
                            AbstractScaleType.LabeledButton(iconRes, 0, boundUpdate, composer, labelText)
                        }
                        index = nextIndex
                    }
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both MutableState values are read during composition, so a change to either
                    // one recomposes this dropdown.
                    val selected = (onFirstAction as MutableState<Any?>).value as String
                    val options = (onSecondAction as MutableState<Any?>).value as List<String>
                    val stateValue = state as GalleryVM
                    // This handler is created anew on each recomposition instead of being
                    // remembered like the handlers above.
                    val onSelect = DispatchLambda(stateValue, 8)
                    val menuModifier = 64
                    ComposeUiUtils.FilterDropdown(selected, options, onSelect, composer, menuModifier)
                }
            }
        }
    }
}
