/*
 * Supplies composable content blocks through one ThreeArgFunction class, where the integer kind
 * picks the block that invoke runs. Each call receives a receiver scope (for kind 8, any value),
 * the Composer and an Int of change flags. A branch then either asks the composer to skip to its
 * group end or emits its content: a text, an icon, a bordered swatch box, or an icon-spacer-label
 * menu row. Several kinds emit nothing at all. The companion object builds shared instances per
 * kind and exposes some of them again under further names, so callers hand these stable references
 * to the composer instead of new objects.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garlero.sidebyside.R
import core.UnitValue
import functions.ThreeArgFunction
import graphics.Colors
import images.ImageComposables
import layout.Boxes
import layout.Spacers
import material.ColorScheme
import material.ColorSchemeLocal
import material.IconComposables
import material.TextComposables
import resources.PainterResources
import runtime.Composer
import runtime.ComposerImpl
import shape.Shapes
import app.support2.UiHelpers
import ui.Alignment
import ui.Modifier
import util.BorderModifiers
import material.background
import material.contentColor
import material.tint
import ui.INSTANCE

/**
 * Composable content lambdas for panels, buttons and menu items, selected by [kind].
 * Each branch skips its content when the composer reports nothing has changed.
 */
class PanelLambdas(@JvmField val kind: Int) : ThreeArgFunction {
    /**
     * Every branch returns UnitValue.INSTANCE, and the branches differ only in what they do to the
     * composer. p1 is cast to the scope type a branch expects, so a receiver of another type
     * throws ClassCastException, even in branches that then draw nothing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Unlike the RowScope kinds, kind 0 expects a LazyGridItemScope receiver.
                val scope = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Worked example: changed = 16 gives 16 and 0x51 = 16, so the composer may skip,
                // while changed = 17 gives 17 and the check fails. This branch emits nothing
                // either way, so the optional skip is its only effect.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                    }
                }
                return UnitValue.INSTANCE
            }
            1 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Both conditions must hold to skip. The text is emitted whenever the masked flags
                // differ from 16 or the composer is not skipping.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Shows the fixed literal text, with every styling argument left at its null
                    // or zero value.
                    TextComposables.TextComposable("ewgds", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                return UnitValue.INSTANCE
            }
            2 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The arrow's tint is read from the current ColorScheme through
                    // LocalColorScheme, so it follows the active scheme, unlike the fixed tint
                    // used by kind 5.
                    val painter = PainterResources.painterResource(R.drawable.ic_down_arrow, composer, 0)
                    val local = ColorSchemeLocal.LocalColorScheme
                    IconComposables.IconComponent(painter, "ic_down_arrow", null, ((composer as ComposerImpl).consume(local) as ColorScheme).tint(), composer, 56, 4)
                }
                return UnitValue.INSTANCE
            }
            3 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                    }
                }
                return UnitValue.INSTANCE
            }
            4 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                    }
                }
                return UnitValue.INSTANCE
            }
            5 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // A 26 dp square icon drawn with the fixed Colors.ICON_TINT, whatever the
                    // current colour scheme.
                    val modifier = Modifier.INSTANCE.size(26.dp)
                    IconComposables.IconComponent(PainterResources.painterResource(R.drawable.ic_tick, composer, 0), "top button", modifier, Colors.ICON_TINT, composer, 3512, 0)
                }
                return UnitValue.INSTANCE
            }
            6 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The receiver counts as an input when its change flags are not yet known.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed
                // With changed = 16 and an unchanged scope, dirty = 18 and 18 and 0x5b = 18, so
                // the branch may skip. If the scope changed, dirty = 20, which masks to 16, and
                // the icon is drawn again.
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // align(Alignment.CenterVertically) is a RowScope extension, so it needs the
                    // receiver cast above and takes effect only inside a Row.
                    val modifier = with(scope) { Modifier.INSTANCE.align(Alignment.CenterVertically) }
                    IconComposables.IconComponent(PainterResources.painterResource(R.drawable.ic_nocolor, composer, 0), "", modifier, 0L, composer, 56, 8)
                }
                return UnitValue.INSTANCE
            }
            7 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same receiver-aware dirty check as kind 6, so a changed scope forces
                // the picker to be drawn again.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // A 21 dp picker image, vertically centred in the row and drawn with
                    // ButtonIcon rather than IconComponent.
                    val modifier = with(scope) { Modifier.INSTANCE.size(21.dp).align(Alignment.CenterVertically) }
                    ImageComposables.ButtonIcon(PainterResources.painterResource(R.drawable.ic_color_picker, composer, 0), "", modifier, null, null, 0.0F, null, composer, 56, 120)
                }
                return UnitValue.INSTANCE
            }
            8 -> {
                // Kind 8 never casts p1, so it accepts any first argument, including null.
                val colors = p1
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = Modifier.INSTANCE.size(20.dp)
                    val local = ColorSchemeLocal.LocalColorScheme
                    val impl = composer as ComposerImpl
                    // The scheme is consumed twice from the same LocalColorScheme: once here for
                    // the fill and again below for the border colour.
                    val background = (impl.consume(local) as ColorScheme).background()
                    val shape = Shapes.RoundedShape
                    // Builds a childless 20 dp box filled with the scheme's background in
                    // RoundedShape. It is outlined in the same shape by a border of width 1 in the
                    // scheme's content colour.
                    Boxes.BoxComposable(BorderModifiers.border(modifier.background(Color(background.toULong()), shape), 1, (impl.consume(local) as ColorScheme).contentColor(), shape), composer, 0)
                }
                return UnitValue.INSTANCE
            }
            9 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Kinds 9 to 11 share one row layout: an icon, an 8 dp horizontal spacer, then
                    // a label from a string resource. Only the drawable, the content description
                    // and the string differ between them.
                    IconComposables.IconComponent(PainterResources.painterResource(R.drawable.ic_copy_to_clipboard, composer, 0), "icon copy", null, 0L, composer, 56, 12)
                    Spacers.SpacerComposable(composer, Modifier.INSTANCE.width(8.dp))
                    TextComposables.TextComposable(UiHelpers.stringResource(composer, R.string.copy_to_clipboard), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return UnitValue.INSTANCE
            }
            10 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Same row layout as kind 9, with the open-in-editor drawable and label.
                    IconComposables.IconComponent(PainterResources.painterResource(R.drawable.ic_open_in_editor, composer, 0), "icon edit", null, 0L, composer, 56, 12)
                    Spacers.SpacerComposable(composer, Modifier.INSTANCE.width(8.dp))
                    TextComposables.TextComposable(UiHelpers.stringResource(composer, R.string.open_in_editor), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return UnitValue.INSTANCE
            }
            11 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Same row layout again, with the save-to-gallery drawable and the download
                    // label.
                    IconComposables.IconComponent(PainterResources.painterResource(R.drawable.ic_save_to_gallery, composer, 0), "icon save", null, 0L, composer, 56, 12)
                    Spacers.SpacerComposable(composer, Modifier.INSTANCE.width(8.dp))
                    TextComposables.TextComposable(UiHelpers.stringResource(composer, R.string.download_in_gallery), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return UnitValue.INSTANCE
            }
            12 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Kind 12 draws nothing; its only possible effect is the skip.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // Every kind above 12, including 13, lands here and behaves exactly like kind 12.
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }

    /**
     * Each instance is built once when the companion initialises and is then shared by all
     * callers. This works because an instance holds nothing but its immutable kind.
     */
    companion object {
        @JvmField val EMPTY_BOTTOM_PANEL = PanelLambdas(0)
        @JvmField val BOTTOM_PANEL_TEXT = PanelLambdas(1)
        @JvmField val DOWN_ARROW_ICON = PanelLambdas(2)
        @JvmField val EMPTY_BOX_CONTENT = PanelLambdas(3)
        @JvmField val EMPTY_BOX_OVERLAY = PanelLambdas(4)
        @JvmField val TICK_BUTTON_CONTENT = PanelLambdas(5)
        @JvmField val NO_COLOR_ITEM = PanelLambdas(6)
        @JvmField val COLOR_PICKER_ITEM = PanelLambdas(7)
        @JvmField val COLOR_SWATCH = PanelLambdas(8)
        @JvmField val COPY_MENU_ITEM = PanelLambdas(9)
        @JvmField val OPEN_IN_EDITOR_MENU_ITEM = PanelLambdas(10)
        @JvmField val SAVE_MENU_ITEM = PanelLambdas(11)

        // The names the composable-lambda holders and the editor read these entries under.
        @JvmField val bottomPanelSheet = EMPTY_BOTTOM_PANEL
        /**
         * An alias: bottomPanelSheet and bottomContent refer to the very same EMPTY_BOTTOM_PANEL
         * object.
         */
        @JvmField val bottomContent = EMPTY_BOTTOM_PANEL
        @JvmField val bottomPanelRow = BOTTOM_PANEL_TEXT
        @JvmField val outlinedButtonIcon = DOWN_ARROW_ICON
        @JvmField val rowContent = EMPTY_BOX_CONTENT
        @JvmField val rowContentAlt = EMPTY_BOX_OVERLAY
        @JvmField val buttonTopIcon = TICK_BUTTON_CONTENT
        @JvmField val noColorItem = NO_COLOR_ITEM
        @JvmField val colorPickerItem = COLOR_PICKER_ITEM
        @JvmField val backgroundBox = COLOR_SWATCH
        @JvmField val copyMenuItem = COPY_MENU_ITEM
        @JvmField val editMenuItem = OPEN_IN_EDITOR_MENU_ITEM
        @JvmField val saveMenuItem = SAVE_MENU_ITEM
        /**
         * columnContent and EMPTY_ROW_CONTENT are two separate kind 12 objects, and
         * columnContentAlt and EMPTY_ROW_TRAILING are two kind 13 objects. Each pair behaves the
         * same but is not equal by reference.
         */
        @JvmField val columnContent = PanelLambdas(12)
        @JvmField val columnContentAlt = PanelLambdas(13)
        @JvmField val EMPTY_ROW_CONTENT = PanelLambdas(12)
        @JvmField val EMPTY_ROW_TRAILING = PanelLambdas(13)
    }
}
