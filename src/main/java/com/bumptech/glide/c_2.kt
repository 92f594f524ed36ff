/*
 * Gathers navigation, Hilt and stage-element helpers with the composables of the text tool header,
 * the editor control bar, the shimmering loading grid and the text style pages. Each method that
 * takes a Composer and a changed mask follows the same steps. It opens a restart group under its
 * own fixed key and skips the body when RestartFlags.canSkip allows. Otherwise it casts a
 * @Composable body to (Composer, Int) -> Unit and invokes it on the restart composer. It then
 * hands the group an update scope carrying the same arguments. The annotated composables hold no
 * state of their own: they read and write only the MutableState and state holder objects their
 * callers pass in, so the caller decides what survives recomposition.
 */
package com.bumptech.glide

import android.app.Application
import android.content.Context
import android.graphics.Paint
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Slider
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.stage.StageElement
import app.ui.compose.ColorState
import app.ui.compose.ComposeCallWrapper
import app.ui.compose.GradientSettings
import app.ui.compose.ImageWrapper
import app.ui.compose.RecomposeLambda
import app.ui.compose.RestartFlags
import app.ui.compose.ShimmerBoxContent
import app.ui.compose.SliderStates
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import dagger.hilt.android.internal.Contexts
import editor.EditorControlsParams
import resource.ElementType

/**
 * Static members of the app that R8 merged into one class: navigation-graph and Hilt helpers, the
 * element kind, and the editor composables that are called in lowered form.
 */
object c_2 {

    /** Adds a composable destination for [route]; bit 1 of [defaults] leaves the arguments empty. */
    @JvmStatic
    fun u(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, defaults: Int) {
        // The second bit of defaults chooses an empty argument list. Otherwise arguments is
        // required, and !! throws a NullPointerException if it is null. For example, defaults = 3
        // gives 3 and 2 = 2, so the list is ignored even when it is null, while defaults = 1 gives
        // 0 and the list must be present.
        @Suppress("UNCHECKED_CAST")
        builder.composable(
            route,
            if (defaults and 2 != 0) emptyList() else arguments!!,
            // A composable lambda instance reports arity 2 to a function-type cast, so it is called
            // through its own invoke.
            content = if (content is androidx.compose.runtime.internal.ComposableLambda) { entry ->
                content.invoke(this, entry, androidx.compose.runtime.currentComposer, 0)
                // The wrapper ends with Unit so it matches the content type that composable
                // expects, whatever the lambda's own invoke returned.
                Unit
            } else content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
    }

    /** A named navigation argument set up by [builder]. */
    @JvmStatic
    fun I(name: String, builder: (NavArgumentBuilder) -> Any?): NamedNavArgument =
        navArgument(name) { builder(this) }

    /** The Application behind [context], unwrapping context wrappers. */
    @JvmStatic
    fun A(context: Context): Application = Contexts.getApplication(context)

    /**
     * The kind of a stage element, read from the "type" entry that is written into its metadata
     * when it is added; null when the entry is missing or unknown.
     */
    @JvmStatic
    fun E(element: StageElement): ElementType? = when (element.metaData["type"]) {
        "logo" -> ElementType.LOGO
        "static" -> ElementType.STATIC
        "media" -> ElementType.MEDIA
        "doodle" -> ElementType.DOODLE
        else -> null
    }

    /** True when [positionInRoot] lies inside the laid-out bounds of the attached [node]. */
    @JvmStatic
    fun n(node: DelegatableNode, positionInRoot: Offset): Boolean {
        // A detached node has no layout coordinates to read, and requireLayoutCoordinates needs an
        // attached node, so this early false keeps the call below from being reached.
        if (!node.node.isAttached) return false
        val coordinates = node.requireLayoutCoordinates()
        // The coordinates are checked as well before positionInRoot and size are read from them,
        // and false is returned when they are not attached.
        if (!coordinates.isAttached) return false
        val topLeft = coordinates.positionInRoot()
        // The right and bottom edges come from the root position plus the measured size in pixels.
        // A node at (10, 20) sized 100 by 50 gives right 110 and bottom 70.
        val right = topLeft.x + coordinates.size.width
        val bottom = topLeft.y + coordinates.size.height
        // Both ranges are closed, so a point exactly on any edge counts as inside. With the bounds
        // above, (110, 70) is inside and (110.5, 70) is not.
        return positionInRoot.x in topLeft.x..right && positionInRoot.y in topLeft.y..bottom
    }

    /**
     * Header of the text tool panels: while a panel is open it offers cancel and apply. Each
     * closes the panel; a given callback runs instead of the plain close.
     */
    @Composable
    @JvmName("panelHeader")
    fun <T> e(modifier: Modifier, panelState: MutableState<T?>, onCancel: (() -> Unit)?, onApply: (() -> Unit)?) {
        // Nothing is drawn while the panel state is null. Because of that, writing null from
        // either button also removes this header on the next recomposition.
        if (panelState.value == null) return
        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A supplied onCancel replaces the default close rather than running before it. That
            // callback must clear panelState itself if the panel is to close.
            IconButton(onClick = { if (onCancel != null) onCancel() else panelState.value = null }) {
                Icon(Icons.Default.Close, contentDescription = "cancel", tint = Color.White)
            }
            // Apply works the same way: with onApply given, panelState is left as it is unless
            // that callback changes it.
            IconButton(onClick = { if (onApply != null) onApply() else panelState.value = null }) {
                Icon(Icons.Default.Check, contentDescription = "apply", tint = Color.White)
            }
        }
    }

    /**
     * This is the entry for callers that pass an explicit Composer and changed mask. It wraps
     * panelHeader in a restart group keyed -1164826498 and checks all four arguments.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(
        modifier: Modifier,
        panelState: MutableState<*>,
        onCancel: (() -> Unit)?,
        onApply: (() -> Unit)?,
        composer: Composer,
        changed: Int
    ) {
        val restart = composer.startRestartGroup(-1164826498)
        val dirty = RestartFlags.dirty(restart, changed, 0, modifier, panelState, onCancel, onApply)
        // The count given to canSkip matches the four arguments passed to dirty. When skipping is
        // allowed, skipToGroupEnd keeps the output of the previous run instead of calling the
        // body.
        if (RestartFlags.canSkip(restart, dirty, 4)) {
            restart.skipToGroupEnd()
        } else {
            // panelState arrives with an unknown element type and is cast to MutableState<Any?> so
            // the generic header can be called. The header only compares the value with null and
            // writes null, so any element type passes through.
            val body: @Composable () -> Unit = { e(modifier, panelState as MutableState<Any?>, onCancel, onApply) }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        // When endRestartGroup returns a scope, it receives a ComposeCallWrapper holding the same
        // four arguments and the original changed mask. This lets the runtime run the group again
        // with the values it was first called with.
        restart.endRestartGroup()?.updateScope(
            ComposeCallWrapper(modifier, panelState, onCancel, onApply, changed, 9) as (Composer, Int) -> Unit
        )
    }

    /**
     * The loading placeholder of a grid: shimmering cards laid out in [columns] inside [modifier],
     * [padding] dp apart, each [cardWidth] dp wide (the shimmer sweeps across the grid).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(modifier: Modifier, columns: GridCells, padding: Float, cardWidth: Float, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1627412331)
        val dirty = RestartFlags.dirty(restart, changed, 0, modifier, columns, padding, cardWidth)
        // Four arguments are checked here, matching the four given to dirty. A skipped group
        // leaves the grid exactly as last drawn.
        if (RestartFlags.canSkip(restart, dirty, 4)) {
            restart.skipToGroupEnd()
        } else {
            // ShimmerBoxContent receives padding before columns, not in this method's parameter
            // order. The cast turns it into the BoxWithConstraints content, whose scope exposes
            // the incoming constraints to the grid.
            val content = ShimmerBoxContent(modifier, padding, columns, cardWidth) as @Composable BoxWithConstraintsScope.() -> Unit
            val body: @Composable () -> Unit = { BoxWithConstraints(modifier, content = content) }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        // The update scope is an ImageWrapper carrying the four arguments and changed, so the grid
        // can run again on its own.
        restart.endRestartGroup()?.updateScope(ImageWrapper(modifier, columns, padding, cardWidth, changed) as (Composer, Int) -> Unit)
    }

    /**
     * The editor's control bar: one button per tool. Choosing a tool selects its mode, hides the
     * screen header and runs the tool's callback; choosing the selected tool again clears it.
     */
    @Composable
    @JvmName("editorControls")
    fun c(editorVM: OddyEditorVM, modifier: Modifier, params: EditorControlsParams) {
        // A tool's position in this list is the value stored in params.selectedMode. The seven
        // tools give modes 0 to 6, -1 means none is selected, and reordering the entries changes
        // which stored mode maps to which button.
        val tools: List<Pair<ImageVector, () -> Unit>> = listOf(
            Icons.Default.Home to params.selectCustomBackground,
            Icons.Default.PlayArrow to params.onSelectSongClick,
            Icons.Default.Create to params.onTextClick,
            Icons.Default.Face to params.onStickersClick,
            Icons.Default.Star to params.onGifStickersClick,
            Icons.Default.AccountCircle to params.onLogoClick,
            Icons.Default.Lock to params.onWatermarkClick
        )
        // The row scrolls horizontally, so buttons beyond the screen width can still be reached.
        // The scroll position is remembered across recompositions.
        Row(
            modifier = modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            tools.forEachIndexed { index, (icon, onClick) ->
                val selected = params.selectedMode.value == index
                // selected is captured when the button is composed, so a click acts on the state
                // as last drawn. Pressing tool 2 while selectedMode is 2 sets it to -1 and shows
                // the header again without calling that tool's callback.
                IconButton(onClick = {
                    if (selected) {
                        params.selectedMode.value = -1
                        params.hideScreenHeaderState.value = false
                    } else {
                        // The mode and the header flag are written before onClick runs, so the
                        // callback already sees the new mode and the hidden header.
                        params.selectedMode.value = index
                        params.hideScreenHeaderState.value = true
                        onClick()
                    }
                }) {
                    // Only the selected tool uses the primary colour, and every other tool uses
                    // onSurface. The icons have no content description.
                    Icon(
                        icon,
                        contentDescription = null,
                        tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }

    /**
     * This is the restart-group entry for editorControls, keyed -2070396367. It checks three
     * arguments and registers a RecomposeLambda carrying the same three arguments and changed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(editorVM: OddyEditorVM, modifier: Modifier, params: EditorControlsParams, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-2070396367)
        val dirty = RestartFlags.dirty(restart, changed, 0, editorVM, modifier, params)
        if (RestartFlags.canSkip(restart, dirty, 3)) {
            restart.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = { c(editorVM, modifier, params) }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        restart.endRestartGroup()?.updateScope(RecomposeLambda(editorVM, modifier, params, changed, 4) as (Composer, Int) -> Unit)
    }

    /**
     * One placeholder card of a loading grid, painted with a gradient of [colors] that ends at the
     * animated shimmer position ([x], [y]) and starts [spacing] pixels before it.
     */
    @JvmStatic
    fun i(colors: List<Color>, x: Float, y: Float, spacing: Float, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1545384658)
        val dirty = RestartFlags.dirty(restart, changed, 0, colors, x, y, spacing)
        // Four arguments are checked: the colour list, both shimmer coordinates and the spacing.
        // Any change among them forces the card to be redrawn with a new brush.
        if (RestartFlags.canSkip(restart, dirty, 4)) {
            restart.skipToGroupEnd()
        } else {
            // With x = 300, y = 200 and spacing 100, the gradient runs diagonally from (200, 100)
            // to (300, 200). Past its end, linearGradient's default clamp repeats the last colour,
            // so only a band of the card shows the sweep.
            val brush = Brush.linearGradient(colors, start = Offset(x - spacing, y - spacing), end = Offset(x, y))
            // Each card takes the full width it is given and stays square through aspectRatio(1f).
            // The clip comes before the background, so the gradient is painted with rounded
            // corners.
            val body: @Composable () -> Unit = {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(brush)
                )
            }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        // Here the scope calls this method again with the same arguments and changed or 1, so
        // every rerun has the lowest bit of changed set.
        restart.endRestartGroup()?.updateScope { nextComposer, _ ->
            i(colors, x, y, spacing, nextComposer, changed or 1)
        }
    }

    /**
     * The style pages of the text editor: a tab per category and, below, the controls of the page
     * held in [currentPage].
     */
    @Composable
    fun j(
        modifier: Modifier,
        currentPage: MutableState<Int>,
        fillColorState: ColorState,
        backgroundColorState: ColorState,
        canvasState: SliderStates,
        borderColorState: ColorState,
        borderWidthState: MutableState<Float>,
        strokeColorState: ColorState,
        strokeWidthState: MutableState<Float>,
        shadowColorState: ColorState,
        shadowState: GradientSettings,
        lineIntervalState: MutableState<Float>,
        letterSpacingState: MutableState<Float>,
        alignState: MutableState<Int>,
        canDelete: Boolean
    ) {
        // The tab order fixes the page numbers used below: 0 colour, 1 stroke, 2 canvas, 3 border,
        // 4 shadows and 5 spacing. The titles are read from string resources on each composition.
        val titles = listOf(
            stringResource(R.string.btn_color),
            stringResource(R.string.color_tab_sroke),
            stringResource(R.string.tool_canvas),
            stringResource(R.string.tool_border),
            stringResource(R.string.color_tab_shadows),
            stringResource(R.string.spacing)
        )
        // currentPage may hold any Int, and the clamp keeps both the tab row and the when below on
        // an existing page. For example, -1 shows page 0 and 9 shows page 5, while the stored
        // value itself is left unchanged.
        val page = currentPage.value.coerceIn(0, titles.size - 1)
        Column(modifier) {
            // Tapping a tab writes its index into currentPage, and that new value selects the page
            // on the next composition.
            ScrollableTabRow(selectedTabIndex = page) {
                titles.forEachIndexed { index, title ->
                    Tab(selected = index == page, onClick = { currentPage.value = index }, text = { Text(title) })
                }
            }
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Because of the clamp, only page 5 reaches the else branch.
                when (page) {
                    0 -> {
                        // The colour page changes only the alpha of the fill and background
                        // colours, through ColorState.getAlpha and setAlpha.
                        AlphaSlider(stringResource(R.string.btn_color), fillColorState)
                        AlphaSlider(stringResource(R.string.background), backgroundColorState)
                    }
                    1 -> {
                        AlphaSlider(stringResource(R.string.opacity), strokeColorState)
                        // The stroke width slider runs from 0 to 20.
                        ValueSlider(stringResource(R.string.size), strokeWidthState, 0f..20f)
                    }
                    2 -> {
                        // startValue and midValue are cast unchecked to Float states. A state
                        // holding another type would fail with a ClassCastException at the first
                        // read of its value, not at this cast.
                        @Suppress("UNCHECKED_CAST")
                        ValueSlider(stringResource(R.string.size), canvasState.startValue as MutableState<Float>, 0f..100f)
                        @Suppress("UNCHECKED_CAST")
                        ValueSlider(stringResource(R.string.radius), canvasState.midValue as MutableState<Float>, 0f..100f)
                    }
                    3 -> {
                        AlphaSlider(stringResource(R.string.opacity), borderColorState)
                        // The border width slider shares the 0 to 20 range used for the stroke.
                        ValueSlider(stringResource(R.string.size), borderWidthState, 0f..20f)
                    }
                    4 -> {
                        AlphaSlider(stringResource(R.string.opacity), shadowColorState)
                        // The shadow radius is cast the same way and its slider runs from 0 to 50.
                        @Suppress("UNCHECKED_CAST")
                        ValueSlider(stringResource(R.string.radius), shadowState.radius as MutableState<Float>, 0f..50f)
                    }
                    else -> {
                        // Letter spacing runs from -0.5 to 1, the only range on these pages that
                        // goes below zero. Line interval uses 0 to 100.
                        ValueSlider(stringResource(R.string.spacing), letterSpacingState, -0.5f..1f)
                        ValueSlider(stringResource(R.string.spacing), lineIntervalState, 0f..100f)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // The alignment is stored as the Paint.Align ordinal, so LEFT, CENTER
                            // and RIGHT are 0, 1 and 2 in declaration order. Tapping a label
                            // writes its ordinal, and that label is then drawn in the primary
                            // colour.
                            listOf(Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT).forEach { align ->
                                Text(
                                    align.name.lowercase(),
                                    color = if (alignState.value == align.ordinal) MaterialTheme.colorScheme.primary
                                    else MaterialTheme.colorScheme.onSurface,
                                    modifier = Modifier.clickable { alignState.value = align.ordinal }.padding(8.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun AlphaSlider(label: String, state: ColorState) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        // Slider uses its default 0 to 1 range here, so the alpha is shown on that scale. Every
        // move writes straight back through setAlpha.
        Slider(value = state.getAlpha(), onValueChange = { state.setAlpha(it) }, modifier = Modifier.height(32.dp))
    }

    @Composable
    private fun ValueSlider(label: String, state: MutableState<Float>, range: ClosedFloatingPointRange<Float>) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        // The shown value is clamped to range so an out-of-range state still draws at one end. A
        // width of 35 on 0 to 20 shows at 20, but the state keeps 35 until the slider is moved.
        Slider(
            value = state.value.coerceIn(range),
            onValueChange = { state.value = it },
            valueRange = range,
            modifier = Modifier.height(32.dp)
        )
    }
}
