/*
 * Builds the editor's bottom-toolbar buttons with Jetpack Compose, and most of them draw through
 * toolbarButton, which reads localToolbarStyle and picks the chip widget for the current style.
 * editActions also turns that style into a BottomPanelConfig through resolveStyle, which sets its
 * padding, its spacing and whether a duration button appears. The RowScope extensions only emit
 * children, so callers place them inside a Row such as the one editActions passes to
 * customActions. Selection is worked out by comparing the caller's mode TabType with the tab a
 * button opens. photoActions skips toolbarButton and always draws SegmentChip.
 */
package app.editor.bottom

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colors.ColorValues
import app.editor.ui2.ItemButton
import app.editor.ui2.LabeledChip
import app.editor.ui2.SegmentChip
import app.editor.ui2.ToggleItem
import app.support2.UiHelpers.stringResource
import app.theme.ColorSchemeLocal
import com.garlero.sidebyside.R

/**
 * Default style when no CompositionLocalProvider supplies one. Because it is a static local,
 * providing a new style recomposes the whole subtree below the provider, not only the places that
 * read it.
 */
val localToolbarStyle = staticCompositionLocalOf {
    ToolbarStyle.ODDY
}

/**
 * Emits four buttons in a fixed order: replace, templates, background, mirror. None passes
 * selected, so all four take toolbarButton's default of false and never show as selected.
 */
@Composable
fun RowScope.photoToolbar(
    onReplaceClicked: () -> Unit,
    onBackgroundClicked: () -> Unit,
    onTemplateClicked: () -> Unit,
    onMirroredClicked: () -> Unit,
) {
    toolbarButton(
        text = R.string.btn_replace.stringResource(),
        icon = R.drawable.ic_toolbar_replace,
        onClick = onReplaceClicked,
    )

    toolbarButton(
        text = R.string.tab_templates.stringResource(),
        icon = R.drawable.ic_toolbar_collage_select,
        onClick = onTemplateClicked,
    )

    toolbarButton(
        text = R.string.background.stringResource(),
        icon = R.drawable.ic_background,
        onClick = onBackgroundClicked,
    )

    toolbarButton(
        text = R.string.btn_mirror.stringResource(),
        icon = R.drawable.ic_toolbar_mirror,
        onClick = onMirroredClicked,
    )
}

/**
 * One crop button with no selected state, meant to be dropped into a toolbar row such as
 * editActions' customActions slot.
 */
@Composable
fun RowScope.cropButton(
    onClick: () -> Unit,
) {
    toolbarButton(
        text = R.string.btn_crop.stringResource(),
        icon = R.drawable.ic_toolbar_crop,
        onClick = onClick,
    )
}

/**
 * Brush and mask appear only when their flags are true; bend and edit always appear. A button is
 * selected when mode equals its tab, so mode == TabType.MASK selects mask only if hasMask put it
 * on screen. Edit passes no selected value, so it never shows as selected.
 */
@Composable
fun RowScope.modeButtons(
    onEdit: () -> Unit,
    onBended: () -> Unit,
    onMasked: () -> Unit,
    hasBrush: Boolean,
    hasMask: Boolean,
    onBrush: () -> Unit,
    mode: TabType,
) {
    if (hasBrush) {
        toolbarButton(
            text = R.string.brush.stringResource(),
            icon = R.drawable.ic_toolbar_brush,
            selected = mode == TabType.BRUSH,
            onClick = onBrush,
        )
    }
    toolbarButton(
        text = R.string.btn_bend.stringResource(),
        icon = R.drawable.ic_bend,
        selected = mode == TabType.BEND,
        onClick = onBended,
    )

    if (hasMask) {
        toolbarButton(
            text = R.string.btn_mask.stringResource(),
            icon = R.drawable.ic_mask,
            selected = mode == TabType.MASK,
            onClick = onMasked,
        )
    }
    toolbarButton(
        text = R.string.btn_edit.stringResource(),
        icon = R.drawable.ic_toolbar_edit,
        onClick = onEdit,
    )
}

@Composable
fun RowScope.placeholderRow(
    onSwapClicked: () -> Unit,
) {
}

/**
 * Lays out its own scrolling Row of SegmentChip calls, so these chips look the same under every
 * ToolbarStyle. The swap chip appears only when hasSwap is true.
 */
@Composable
fun photoActions(
    onReplaceClicked: () -> Unit,
    onSwapClicked: () -> Unit,
    onReflectClicked: () -> Unit,
    onRotateClicked: () -> Unit,
    hasSwap: Boolean
) {
    // horizontalScroll lets the row grow wider than the screen, so on a narrow display the rotate
    // chip can be scrolled to.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SegmentChip(
            text = R.string.btn_replace.stringResource(),
            icon = R.drawable.ic_replace_photo,
            onClick = onReplaceClicked
        )
        if (hasSwap) {
            SegmentChip(
                text = R.string.btn_swap.stringResource(),
                icon = R.drawable.ic_swap_photo,
                onClick = onSwapClicked
            )
        }

        SegmentChip(
            text = R.string.btn_reflect.stringResource(),
            icon = R.drawable.ic_reflect,
            onClick = onReflectClicked
        )

        SegmentChip(
            text = R.string.btn_rotate.stringResource(),
            icon = R.drawable.ic_rotate,
            onClick = onRotateClicked
        )
    }
}

/**
 * Selected when mode is TabType.CLIP, so the radius button marks the clip tab.
 */
@Composable
fun RowScope.radiusButton(
    onClick: () -> Unit,
    mode: TabType
) {
    toolbarButton(
        text = R.string.radius.stringResource(),
        icon = R.drawable.ic_toolbar_radius,
        selected = mode == TabType.CLIP,
        onClick = onClick,
    )
}

/**
 * Selected only while mode is TabType.COLOR.
 */
@Composable
fun RowScope.colorButton(
    onClick: () -> Unit,
    mode: TabType
) {
    toolbarButton(
        text = R.string.btn_color.stringResource(),
        icon = R.drawable.ic_toolbar_color,
        selected = mode == TabType.COLOR,
        onClick = onClick,
    )
}

/**
 * Selected only while mode is TabType.OPACITY.
 */
@Composable
fun RowScope.opacityButton(
    onClick: () -> Unit,
    mode: TabType
) {
    toolbarButton(
        text = R.string.btn_opacity.stringResource(),
        icon = R.drawable.ic_toolbar_opacity,
        selected = mode == TabType.OPACITY,
        onClick = onClick,
    )
}

/**
 * With hideReplace true only the mirror button is drawn. With it false, replace comes first and
 * mirror second.
 */
@Composable
fun RowScope.replaceMirrorButtons(
    onReplaceClicked: () -> Unit,
    onMirroredClicked: () -> Unit,
    hideReplace: Boolean,
) {
    if (!hideReplace) {
        toolbarButton(
            text = R.string.btn_replace.stringResource(),
            icon = R.drawable.ic_toolbar_replace,
            onClick = onReplaceClicked,
        )
    }
    toolbarButton(
        text = R.string.btn_mirror.stringResource(),
        icon = R.drawable.ic_toolbar_mirror,
        onClick = onMirroredClicked,
    )
}

/**
 * Buttons come in this order: save, clipboard, duration, the caller's customActions, duplicate,
 * then up, down and delete. The last three are drawn in every case. Save, clipboard and duplicate
 * depend on the caller's flags, while duration depends on the resolved style config.
 */
@Composable
fun editActions(
    modifier: Modifier,
    onSaveClicked: () -> Unit,
    onMoveClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    onDuplicateClicked: () -> Unit,
    onLayerUpPressed: () -> Unit,
    onLayerDownPressed: () -> Unit,
    onTimingClicked: () -> Unit,
    hasSave: Boolean,
    hasClipboard: Boolean,
    hasDuplicate: Boolean,
    mode: TabType,
    customActions: @Composable RowScope.() -> Unit,
) {
    // Remembered so the scroll position survives recomposition, for example when mode changes and
    // a button's selection is redrawn.
    val scrollState = rememberScrollState()
    val localStyle = localToolbarStyle.current
    // Resolved on every composition, so the padding, the arrangement and the duration flag follow
    // whichever style is provided at this point.
    val config = localStyle.resolveStyle()
    // Padding is chained after horizontalScroll, so it lies inside the scrolled content and
    // scrolls with the buttons.
    Row(
        modifier = modifier.horizontalScroll(scrollState).padding(config.panelPaddingValues),
        horizontalArrangement = config.buttonsHorizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (hasSave) {
            toolbarButton(
                text = R.string.btn_save.stringResource(),
                icon = R.drawable.ic_toolbar_save,
                onClick = onSaveClicked,
            )
        }
        if (hasClipboard) {
            toolbarButton(
                text = R.string.btn_clipboard.stringResource(),
                icon = R.drawable.ic_copy_to_clipboard,
                onClick = onMoveClicked,
            )
        }
        // Gated by the style's showDuration rather than a parameter. ODDY sets it to true; the
        // other styles leave it at BottomPanelConfig's default.
        if (config.showDuration) {
            toolbarButton(
                text = "Duration",
                icon = R.drawable.ic_tool_duration,
                selected = mode == TabType.DURATION,
                onClick = onTimingClicked,
            )
        }

        // Runs inside this Row's RowScope, so callers can pass helpers such as cropButton or
        // colorButton. Those buttons then sit between duration and duplicate.
        customActions()

        if (hasDuplicate) {
            toolbarButton(
                text = R.string.btn_duplicate.stringResource(),
                icon = R.drawable.ic_toolbar_duplicate,
                onClick = onDuplicateClicked,
            )
        }
        toolbarButton(
            text = R.string.btn_up.stringResource(),
            icon = R.drawable.ic_toolbar_up,
            onClick = onLayerUpPressed,
        )
        toolbarButton(
            text = R.string.btn_down.stringResource(),
            icon = R.drawable.ic_toolbar_down,
            onClick = onLayerDownPressed,
        )
        toolbarButton(
            text = R.string.btn_delete.stringResource(),
            icon = R.drawable.ic_toolbar_remove,
            onClick = onDeleteClicked,
        )
    }

}

@Composable
fun ToolbarStyle.resolveStyle(): BottomPanelConfig {
    return when (this) {
        ToolbarStyle.ODDY -> BottomPanelConfig(
            showDuration = true,
            showTopDivider = true,
            showHideButton = true,
            showSaveButton = true,
            showCopyButton = true,
            showDuplicateButton = true,
            verticalAlignment = Alignment.Bottom,
            panelBackground = ColorSchemeLocal.current.background,
            panelPaddingValues = PaddingValues(0.dp),
            buttonsHorizontalArrangement = Arrangement.SpaceEvenly,
        )

        ToolbarStyle.REELY -> BottomPanelConfig(
            showTopDivider = true,
            showHideButton = false,
            showSaveButton = false,
            showCopyButton = true,
            showDuplicateButton = true,
            verticalAlignment = Alignment.Bottom,
            panelBackground = ColorSchemeLocal.current.background,
            panelPaddingValues = PaddingValues(0.dp),
            buttonsHorizontalArrangement = Arrangement.SpaceEvenly,
        )

        ToolbarStyle.PIXIE -> BottomPanelConfig(
            showTopDivider = true,
            showHideButton = false,
            showSaveButton = false,
            showCopyButton = true,
            showDuplicateButton = true,
            verticalAlignment = Alignment.Bottom,
            panelBackground = ColorSchemeLocal.current.surface,
            panelPaddingValues = PaddingValues(0.dp),
            buttonsHorizontalArrangement = Arrangement.SpaceEvenly,
        )

        ToolbarStyle.BOOMERANG -> BottomPanelConfig(
            showTopDivider = true,
            showHideButton = false,
            showSaveButton = false,
            showCopyButton = false,
            verticalAlignment = Alignment.CenterVertically,
            panelBackground = ColorValues.accent,
            panelPaddingValues = PaddingValues(bottom = 8.dp),
            buttonsHorizontalArrangement = Arrangement.spacedBy(8.dp),
        )

        ToolbarStyle.GIFMAKER -> BottomPanelConfig(
            showTopDivider = false,
            showHideButton = false,
            showSaveButton = false,
            showCopyButton = false,
            verticalAlignment = Alignment.Bottom,
            panelBackground = ColorSchemeLocal.current.background,
            panelPaddingValues = PaddingValues(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
            buttonsHorizontalArrangement = Arrangement.spacedBy(8.dp),
        )

        // SIDLY and FONTLY share one config. It is the only one that centres the spaced buttons
        // horizontally, by passing Alignment.CenterHorizontally to spacedBy.
        ToolbarStyle.SIDLY,
        ToolbarStyle.FONTLY -> BottomPanelConfig(
            showTopDivider = false,
            showHideButton = false,
            showSaveButton = false,
            showCopyButton = false,
            verticalAlignment = Alignment.Bottom,
            panelBackground = ColorSchemeLocal.current.background,
            panelPaddingValues = PaddingValues(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
            buttonsHorizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        )

    }
}

/**
 * Maps the current style to a widget. ODDY, PIXIE and FONTLY use SegmentChip, SIDLY uses
 * ToggleItem, REELY uses LabeledChip, and BOOMERANG and GIFMAKER use ItemButton. Every branch
 * forwards the same text, icon, selected, onClick and modifier, so callers never deal with the
 * style themselves.
 */
@Composable
fun toolbarButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    // Read on each composition, so changing the provided style swaps the widget for every toolbar
    // button below that provider at once.
    val localStyle = localToolbarStyle.current
    when (localStyle) {
        ToolbarStyle.ODDY,
        ToolbarStyle.PIXIE -> SegmentChip(
            modifier = modifier,
            text = text,
            icon = icon,
            selected = selected,
            onClick = onClick,
        )

        ToolbarStyle.SIDLY -> ToggleItem(
            icon = icon,
            text = text,
            modifier = modifier,
            selected = selected,
            onClick = onClick,
        )
        ToolbarStyle.REELY -> LabeledChip(
            icon = icon,
            text = text,
            modifier = modifier,
            selected = selected,
            onClick = onClick,
        )
        ToolbarStyle.BOOMERANG,
        ToolbarStyle.GIFMAKER -> ItemButton(
            icon = icon,
            text = text,
            modifier = modifier,
            selected = selected,
            onClick = onClick,
        )
        ToolbarStyle.FONTLY -> SegmentChip(
            modifier = modifier,
            text = text,
            icon = icon,
            selected = selected,
            onClick = onClick,
        )
    }
}
