/*
 * Renders one of several composable bodies chosen by tag, and reads the shared state to pick an
 * icon tint, a preview file, a selected tab or slider colors. Each call gets the Composer as its
 * second argument and, in branches 0-14, an Int change bitmask as its third; those branches test
 * the bitmask first and skip the whole body when the composer allows it. Branches 5-14 remember a
 * StickerStateLambda click handler inside a replace group and hand it to PanelComponents.TabItem
 * together with the selection flag. Branch 4 emits a Box node step by step, and the fallback
 * branch provides SliderColors to the ControlsTabLambda content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose

import runtime.end
import app.sticker.ui.StickerStateLambda
import app.editor.ui.EditorPanel
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.ZIndexElement
import com.garlero.sidebyside.R
import app.editor.ui.ControlKind
import app.editor.ui.ControlType
import app.editor.ui.ControlsTabLambda
import app.editor.ui2.EditorComposables
import functions.ThreeArgFunction
import functions.ZeroArgFunction
import graphics.ColorMath
import graphics.ColorValues
import image.ControlButton
import lambdas.ComposableLambdas
import layout.BoxFactory
import material.IconComponent
import material.ColorSchemeLocal
import material.accentColor
import material.baseColor
import app.media.BackgroundSource
import app.media.MediaKind
import node.ComposeNode
import preview.PreviewComposables
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.MutableState
import runtime.RuntimeHelpers
import app.support2.UiHelpers
import textedit.ui.FontStyle2
import textedit.ui.StyleCategory
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierFactory
import java.io.File
import androidx.compose.foundation.layout.a
import graphics.defaultColor
import material.accentColor
import material.baseColor
import androidx.compose.material.Colors

// Composable bodies selected by [tag]: 0 = Button icon, 1 = buyNow image preview,
// 2-3 = control tabs of the bottom buttons container, 4 = OutlinedButton background-mode icons,
// 5-14 = tab buttons of list items, else = AnimatedVisibility content.
class OptionsContentLambda(
    val state: androidx.compose.runtime.State<*>,
    val tag: Int,
) : ThreeArgFunction {

    /**
     * The state must hold the type the tag reads: Boolean for 0, BackgroundSource or null for 1,
     * EditorPanel for 4, and non-null FontStyle2 for 5-8. Any other value throws
     * ClassCastException. Tags 9-14 only compare with ==, so a value that is not a StyleCategory
     * just leaves the tab unselected.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch casts p2 to Composer. Branches 0-14 also cast p3 to Number for the change
        // bitmask, and only branch 0 reads p1, as a RowScope. A caller that passes other types
        // gets a ClassCastException before anything is drawn.
        when (tag) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // When the 0xe bits are zero, the caller gave no change state for the scope, so
                // the composer is asked and 4 (changed) or 2 (same) is or-ed in. For example,
                // changedFlags 16 with an unchanged scope becomes 18, and with a changed scope
                // becomes 20.
                val flags = if ((changedFlags and 0xe) == 0) {
                    changedFlags or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    changedFlags
                }
                // The body is skipped only when the masked bits equal exactly 18 and the composer
                // is skipping. Flags 18 give 18 and 0x5b = 18, so the body is skipped, while flags
                // 20 give 16, so the icon recomposes.
                if ((flags and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val element = VerticalAlignElement(Alignment.CenterVertically)
                    val painter = EditorComposables.painterResource(R.drawable.ic_color_type, composer, 0)
                    val composerImpl: ComposerImpl
                    val tint: Long
                    // The two tint paths open replace groups with different keys, so the composer
                    // keeps their slots apart when the Boolean flips. A state value that is not a
                    // Boolean makes the cast throw.
                    if (state.value as Boolean) {
                        composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-136396511)
                        tint = (composerImpl.consume(ColorSchemeLocal.local) as Colors).accentColor()
                    } else {
                        composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-136395418)
                        tint = (composerImpl.consume(ColorSchemeLocal.local) as Colors).baseColor()
                    }
                    // Closes whichever replace group the if or else opened. Both paths reach this
                    // call, which keeps the group stack balanced before Icon emits its own
                    // content.
                    composerImpl.end(false)
                    IconComponent.Icon(painter, "", element, tint, composer, 56, 0)
                }
            }
            // From this branch on, p1 is never read; only the composer and the bitmask matter.
            1 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // Mask 0x51 keeps the 16 bit plus the 1 and 64 bits, and the body is skipped only
                // when just 16 remains and the composer is skipping. For example, flags 16 skip,
                // while flags 17 give 17 and recompose. Branches 2-14 repeat this check unchanged.
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = state.value as BackgroundSource?
                    var file: File? = null
                    // Only a background whose type is IMAGE yields a file. A null state or any
                    // other media type leaves file null, and that null is what drawImagePreview
                    // receives.
                    if (value?.type == media.MediaType.IMAGE) {
                        val current = state.value as BackgroundSource?
                        if (current != null) {
                            file = current.file
                        }
                    }
                    PreviewComposables.drawImagePreview(file, composer, 8, 0)
                }
            }
            2 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both tabs get the same MutableState, STYLE first and RATIO second. The cast
                    // throws if state is only a read-only State.
                    EditorComposables.ControlTab(ControlType.STYLE, state as MutableState<*>, composer, 54)
                    EditorComposables.ControlTab(ControlType.RATIO, state as MutableState<*>, composer, 54)
                }
            }
            3 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same pattern as branch 2, but it goes through UiHelpers with ControlKind
                    // values BACKGROUND and SPACING instead of ControlType.
                    UiHelpers.ControlTab(ControlKind.BACKGROUND, state as MutableState<*>, composer, 54)
                    UiHelpers.ControlTab(ControlKind.SPACING, state as MutableState<*>, composer, 54)
                }
            }
            4 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This empty modifier is the base both for the Box node and for the two image
                    // modifiers built below.
                    val modifier = EmptyModifier.INSTANCE
                    val measurePolicy = BoxFactory.boxMeasurePolicy(Alignments.TopStart, false)
                    val composerImpl = composer as ComposerImpl
                    // The key hash and composition local map are captured before the node is
                    // started, and both are written onto the node further down.
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    // The modifier is materialized against this composer before it is handed to
                    // the node as its modifier.
                    val materialized = ModifierFactory.materialize(composer, modifier)
                    val factory = ComposeNode.constructor
                    // Box node: create it while inserting, otherwise reuse the existing one.
                    composerImpl.startReusableNode()
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node at this position is reused, so the setters below update it
                    // instead of building a fresh one.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Measure policy, local map, key hash and modifier are applied to the current
                    // node in this order through the ComposeNode setters.
                    RuntimeHelpers.updateNode(ComposeNode.setMeasurePolicy, composer, measurePolicy)
                    RuntimeHelpers.updateNode(ComposeNode.setCompositionLocalMap, composer, localMap)
                    val setKeyHash = ComposeNode.setCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash. A reused node at an unchanged position is
                    // left as it is.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        v.c_2.i(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(ComposeNode.setModifier, composer, materialized)
                    val boxScope = b_2.a
                    // Z-index 0 keeps the mode icon below the change-background image, which gets
                    // z-index 1.
                    val iconModifier = a_2.j(c_2.m(modifier, 24), 2).then(ZIndexElement(0.0f))
                    // The icon resource follows the current EditorPanel value. A state holding
                    // anything else throws here, while composing.
                    ControlButton.Image(
                        EditorComposables.painterResource(UiHelpers.getControlIconRes(state.value as EditorPanel), composer, 0),
                        "background mode", iconModifier, null, null, 0.0f, null, composer, 440, 120
                    )
                    // The second image is aligned to the bottom end through the box scope and
                    // drawn above the mode icon because of its higher z-index.
                    val alignedModifier = boxScope.a(modifier, Alignments.BottomEnd).then(ZIndexElement(1.0f))
                    ControlButton.Image(
                        EditorComposables.painterResource(R.drawable.ic_change_background, composer, 0),
                        "change background mode", alignedModifier, null, null, 0.0f, null, composer, 56, 120
                    )
                    // Closes the reusable node group opened by startReusableNode. It comes after
                    // both Image calls so that both become children of this Box.
                    composerImpl.end(true)
                }
            }
            // Branches 5-14 share one shape. They differ only in label, icon, the compared value,
            // the replace-group key and the tag given to StickerStateLambda.
            5 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = UiHelpers.stringResource(composer, R.string.options_tab_art_words)
                    // The selection holds only when the FontStyle2 value is ART. Because the cast
                    // is to a non-null type, a null value throws rather than leaving the tab
                    // unselected.
                    val selected = state.value as FontStyle2 == FontStyle2.ART
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(2057695641)
                    // Reuses the remembered click action unless the state changed.
                    val changed = composerImpl.changed(state)
                    var remembered = composerImpl.rememberedValue()
                    // ComposerEmpty.value marks a slot with nothing remembered yet. The first
                    // composition therefore always creates the handler, and later ones keep it
                    // until changed(state) reports a different state object.
                    if (changed || remembered == ComposerEmpty.value) {
                        // Each tab passes its own tag (6, 7, 8 and 9 in branches 5-8; 13 to 18 in
                        // branches 9-14) with the same MutableState. The tab's action is therefore
                        // chosen by tag, not by a different state.
                        remembered = StickerStateLambda(state as MutableState<Any?>, 6)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as ZeroArgFunction<Unit>
                    // The group is closed before TabItem, so only the remembered handler lives in
                    // this replace group and TabItem's own slots stay outside it.
                    composerImpl.end(false)
                    PanelComponents.TabItem(null, R.drawable.ic_fonts, label, 0L, selected, false, onClick, composerImpl, 0)
                }
            }
            6 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = UiHelpers.stringResource(composer, R.string.options_tab_calligraphy)
                    // The tab is selected only for CALLIGRAPHY, and the cast rules are the same as
                    // for ART above.
                    val selected = state.value as FontStyle2 == FontStyle2.CALLIGRAPHY
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(2057706049)
                    val changed = composerImpl.changed(state)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered == ComposerEmpty.value) {
                        // Same remember pattern as branch 5, keyed by its own group so the two
                        // handlers never share a slot.
                        remembered = StickerStateLambda(state as MutableState<Any?>, 7)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as ZeroArgFunction<Unit>
                    composerImpl.end(false)
                    PanelComponents.TabItem(null, R.drawable.ic_calligraph, label, 0L, selected, false, onClick, composerImpl, 0)
                }
            }
            7 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = UiHelpers.stringResource(composer, R.string.options_tab_starred)
                    val selected = state.value as FontStyle2 == FontStyle2.STARRED
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(2057716413)
                    val changed = composerImpl.changed(state)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered == ComposerEmpty.value) {
                        remembered = StickerStateLambda(state as MutableState<Any?>, 8)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as ZeroArgFunction<Unit>
                    composerImpl.end(false)
                    PanelComponents.TabItem(null, R.drawable.ic_favourite, label, 0L, selected, false, onClick, composerImpl, 0)
                }
            }
            8 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = UiHelpers.stringResource(composer, R.string.tab_myfonts)
                    // CUSTOM_FONTS drives this tab. Any of the other three font styles leaves it
                    // unselected, so at most one of tabs 5-8 shows as selected for a given value.
                    val selected = state.value as FontStyle2 == FontStyle2.CUSTOM_FONTS
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(2057726530)
                    val changed = composerImpl.changed(state)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered == ComposerEmpty.value) {
                        remembered = StickerStateLambda(state as MutableState<Any?>, 9)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as ZeroArgFunction<Unit>
                    composerImpl.end(false)
                    PanelComponents.TabItem(null, R.drawable.ic_my_fonts, label, 0L, selected, false, onClick, composerImpl, 0)
                }
            }
            9 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = UiHelpers.stringResource(composer, R.string.btn_color)
                    // This comparison uses == without a cast, so a null or non-StyleCategory value
                    // just gives false instead of throwing.
                    val selected = state.value == StyleCategory.COLORS
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1087307295)
                    val changed = composerImpl.changed(state)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered == ComposerEmpty.value) {
                        // Tags 13 to 18 go, in order, with COLORS, STROKE, CANVAS, BORDER, SHADOW
                        // and SPACING in branches 9-14.
                        remembered = StickerStateLambda(state as MutableState<Any?>, 13)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as ZeroArgFunction<Unit>
                    composerImpl.end(false)
                    PanelComponents.TabItem(null, R.drawable.ic_tab_color, label, 0L, selected, false, onClick, composerImpl, 0)
                }
            }
            10 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = UiHelpers.stringResource(composer, R.string.color_tab_sroke)
                    // STROKE selects this tab. The same state drives all six style tabs, so
                    // exactly one of them is selected when the value is a StyleCategory among
                    // them.
                    val selected = state.value == StyleCategory.STROKE
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1087318207)
                    val changed = composerImpl.changed(state)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered == ComposerEmpty.value) {
                        remembered = StickerStateLambda(state as MutableState<Any?>, 14)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as ZeroArgFunction<Unit>
                    composerImpl.end(false)
                    PanelComponents.TabItem(null, R.drawable.ic_tab_stroke, label, 0L, selected, false, onClick, composerImpl, 0)
                }
            }
            11 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = UiHelpers.stringResource(composer, R.string.tool_canvas)
                    val selected = state.value == StyleCategory.CANVAS
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1087328799)
                    val changed = composerImpl.changed(state)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered == ComposerEmpty.value) {
                        remembered = StickerStateLambda(state as MutableState<Any?>, 15)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as ZeroArgFunction<Unit>
                    composerImpl.end(false)
                    PanelComponents.TabItem(null, R.drawable.ic_tab_canvas, label, 0L, selected, false, onClick, composerImpl, 0)
                }
            }
            12 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = UiHelpers.stringResource(composer, R.string.tool_border)
                    val selected = state.value == StyleCategory.BORDER
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1087338815)
                    val changed = composerImpl.changed(state)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered == ComposerEmpty.value) {
                        remembered = StickerStateLambda(state as MutableState<Any?>, 16)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as ZeroArgFunction<Unit>
                    composerImpl.end(false)
                    PanelComponents.TabItem(null, R.drawable.ic_tab_border, label, 0L, selected, false, onClick, composerImpl, 0)
                }
            }
            13 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = UiHelpers.stringResource(composer, R.string.color_tab_shadows)
                    val selected = state.value == StyleCategory.SHADOW
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1087349023)
                    val changed = composerImpl.changed(state)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered == ComposerEmpty.value) {
                        remembered = StickerStateLambda(state as MutableState<Any?>, 17)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as ZeroArgFunction<Unit>
                    composerImpl.end(false)
                    PanelComponents.TabItem(null, R.drawable.ic_tab_shadow, label, 0L, selected, false, onClick, composerImpl, 0)
                }
            }
            14 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = UiHelpers.stringResource(composer, R.string.spacing)
                    val selected = state.value == StyleCategory.SPACING
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1087358976)
                    val changed = composerImpl.changed(state)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered == ComposerEmpty.value) {
                        remembered = StickerStateLambda(state as MutableState<Any?>, 18)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as ZeroArgFunction<Unit>
                    composerImpl.end(false)
                    PanelComponents.TabItem(null, R.drawable.ic_tab_spacing, label, 0L, selected, false, onClick, composerImpl, 0)
                }
            }
            else -> {
                // The fallback branch reads neither p1 nor p3 and has no skip test. It consumes
                // the color scheme on every run to choose the slider colors.
                val composer = p2 as Composer
                val configurationLocal = ColorSchemeLocal.local
                val composerImpl = composer as ComposerImpl
                val configuration = composerImpl.consume(configurationLocal) as Colors
                composerImpl.startReplaceGroup(1480295317)
                // A luminance strictly above 0.5 counts as light. For example, 0.8 takes the
                // default-color path, while exactly 0.5 takes the accent and base path.
                val isLightBackground = ColorMath.luminance(configuration.background).toDouble() > 0.5
                composerImpl.end(false)
                // This outer group wraps both color paths. The dark path opens its own nested
                // group, which it closes before the outer end below.
                composerImpl.startReplaceGroup(-1948848456)
                val colors: SliderColors
                if (isLightBackground) {
                    val color = ColorValues.defaultColor
                    // On a light background both SliderColors arguments get the same default
                    // color.
                    colors = SliderColors(color, color)
                } else {
                    composerImpl.startReplaceGroup(-1633538264)
                    val colorsLocal = ColorSchemeLocal.local
                    // The color scheme is consumed twice within the nested group, accent first and
                    // base second, and they are passed to SliderColors in that order.
                    val accent = (composerImpl.consume(colorsLocal) as Colors).accentColor()
                    val base = (composerImpl.consume(colorsLocal) as Colors).baseColor()
                    colors = SliderColors(accent, base)
                    composerImpl.end(false)
                }
                composerImpl.end(false)
                // The chosen SliderColors are provided to the ControlsTabLambda content, so that
                // content reads these colors through PageColorsLocal. rememberLambda with a fixed
                // key keeps the same lambda instance across recompositions.
                RuntimeHelpers.provideLocal(
                    PageColorsLocal.provides(colors),
                    ComposableLambdas.rememberLambda(-1994050028, ControlsTabLambda(state, 3), composerImpl),
                    composerImpl,
                    56
                )
            }
        }
        // Every branch falls through to this return, so callers always receive Unit.
        return Unit
    }
}
