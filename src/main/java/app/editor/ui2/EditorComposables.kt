/*
 * Holds the editor's tool panel composables plus the media chooser wiring. Each entry point that
 * takes a composer and changed flags opens a restart group through run, composes a body, and
 * registers a restart lambda built from its arguments. editorContent uses a remembered tab state
 * to pick the layout, settings or music panel. editorPanel then splits layout into templates and
 * ratios. rememberMediaChooser and addChooseMediaRoute connect a ServiceHolder to the chooser
 * route on the navigation graph.
 */
package app.editor.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.billing.ui.ScreenRouteContent
import app.compose.LocalNavController
import app.media.selection.SelectedMediaBar
import app.photopicker.SelectedPhotoList
import com.garlero.choosemedia.ui.SelectMediaVM
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.editor.ui.ControlType
import app.editor.ui.EditorActionLambda
import app.editor.ui.LazyRowLambda
import app.editor.ui.PaywallLambda
import app.editor.ui.TextLambda
import app.support2.ServiceHolder
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import editor.EditorLayoutStyle
import java.util.Locale

/**
 * The editor's composables and small helpers; the lowered entry points (composer and changed
 * last) run a clean composable body and hand their restart lambda to the restart scope. Some
 * R8-merged classes extend this class, so it stays open.
 */
abstract class EditorComposables {
    /**
     * The JvmStatic members are callable from Java as static methods of EditorComposables.
     */
    companion object {
        /**
         * key keeps the groups of different entry points apart. When restart is null, as for
         * layoutStyleItem and ControlTab, the group gets no restart lambda.
         */
        @Suppress("UNCHECKED_CAST")
        private fun run(composer: Composer, key: Int, restart: ((Composer, Int) -> Unit)?, body: @Composable () -> Unit) {
            val group = composer.startRestartGroup(key)
            (body as (Composer, Int) -> Unit).invoke(group, 0)
            // This is null when the body read nothing that can invalidate it, leaving nothing to
            // update.
            val scope = group.endRestartGroup()
            if (restart != null) scope?.updateScope(restart)
        }

        /** painterResource(id), lowered. */
        @JvmStatic
        fun painterResource(id: Int, composer: Composer, changed: Int): Painter {
            // The lambda fills painter during the synchronous invoke below, which is why the
            // non-null assertion at return holds.
            var painter: Painter? = null
            // The one-argument call resolves to Compose's painterResource, not this three-argument
            // overload. It composes straight into the given composer, without a group of its own.
            val content: @Composable () -> Unit = { painter = painterResource(id) }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
            return painter!!
        }

        /** The value with two decimals, as prices are shown (2.5 gives "2.50"). */
        @JvmStatic
        fun formatDecimal(value: Float): String = String.format(Locale.US, "%.2f", value)

        /** The LAYOUT tab: the layout templates in a row; the chosen one is outlined. */
        @JvmStatic
        fun editorPanel(modifier: Modifier, editorVM: OddyEditorVM, composer: Composer, changed: Int) {
            // EditorActionLambda with tag 0 is the restart lambda. The remembered tab starts at
            // STYLE on first composition and keeps its value across recompositions.
            run(composer, 0x2f10, EditorActionLambda(modifier, editorVM, changed, 0)) {
                // The layout tab has two tabs (OptionsContentLambda tag 2): the layout templates
                // and the aspect ratios.
                val tab = remember { mutableStateOf<Any?>(ControlType.STYLE) }
                Column(modifier.fillMaxWidth()) {
                    // The tab buttons row. OptionsContentLambda is cast to a RowScope content
                    // lambda so it composes inside this Row.
                    androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                        @Suppress("UNCHECKED_CAST")
                        (app.ui.compose.OptionsContentLambda(tab, 2) as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit)()
                    }
                    // Any value other than RATIO, including the initial STYLE, shows the template
                    // list.
                    if (tab.value == ControlType.RATIO) {
                        // collectAsState subscribes to ratioState, so each new ratio recomposes
                        // the chips and moves the selection.
                        val ratio by editorVM.ratioState.collectAsState()
                        // The horizontal scroll lets the presets run past the screen width instead
                        // of being squeezed.
                        androidx.compose.foundation.layout.Row(
                            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // One chip per entry of ratioPresets, in list order. A chip is
                            // selected when its preset equals the collected ratio.
                            for (preset in OddyEditorVM.ratioPresets) {
                                // Tapping a chip hands its preset to CallbackAction with tag 7 on
                                // editorVM.
                                androidx.compose.material3.FilterChip(
                                    selected = preset == ratio,
                                    onClick = { app.media.CallbackAction(editorVM, 7, preset).invoke() },
                                    label = { Text(preset.title) },
                                )
                            }
                        }
                    } else {
                        // Collected so a new layout style from the view model recomposes this
                        // branch.
                        val current by editorVM.layoutStyleState.collectAsState()
                        // layoutList is read only on first composition and then kept across
                        // recompositions.
                        val styles = remember { mutableStateOf(editorVM.layoutList) }
                        // currentState is remembered once and overwritten on each recomposition.
                        // LazyRowLambda keeps one state object yet always sees the latest
                        // collected style.
                        val currentState = remember { mutableStateOf(current) }
                        currentState.value = current
                        LazyRow(
                            Modifier.fillMaxWidth().padding(vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            content = LazyRowLambda(styles, true, currentState, editorVM),
                        )
                    }
                }
            }
        }

        /** The whole tool panel of the editor for editorVM (see PanelSingletons). */
        @JvmStatic
        fun editorContent(editorVM: OddyEditorVM, composer: Composer, changed: Int) {
            // PaywallLambda with tag 0 is the restart lambda. The tab starts at LAYOUT on first
            // composition.
            run(composer, 0x2f11, PaywallLambda(changed, 0, editorVM)) {
                val tab = remember { mutableStateOf<Any?>(ControlType.LAYOUT) }
                Column(Modifier.fillMaxWidth()) {
                    androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                        // Only LAYOUT, SETTINGS and MUSIC get buttons. ControlTabBody is called
                        // directly, without ControlTab's own group.
                        for (type in listOf(ControlType.LAYOUT, ControlType.SETTINGS, ControlType.MUSIC)) {
                            ControlTabBody(type, tab)
                        }
                    }
                    // Every tab value except SETTINGS and MUSIC falls through to editorPanel. The
                    // nested entry points get currentComposer and changed 0, so they treat all
                    // inputs as possibly changed.
                    when (tab.value) {
                        ControlType.SETTINGS -> app.support2.UiHelpers.editorControls(Modifier, editorVM, androidx.compose.runtime.currentComposer, 0)
                        ControlType.MUSIC -> app.support2.UiHelpers.editorOptions(Modifier, editorVM, androidx.compose.runtime.currentComposer, 0)
                        else -> editorPanel(Modifier, editorVM, androidx.compose.runtime.currentComposer, 0)
                    }
                }
            }
        }

        /** One layout template: its cells drawn as a small outlined preview. */
        @JvmStatic
        fun layoutStyleItem(
            style: EditorLayoutStyle,
            controlsVisible: Boolean,
            isSelected: Boolean,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            // Passing null means no restart lambda is registered for this item's group.
            run(composer, 0x2f12, null) {
                // One colour serves both the outline and the preview lines, so the selected
                // template is tinted with the primary colour throughout.
                val border = if (isSelected) MaterialTheme.colorScheme.primary else Color.LightGray
                // clip comes before clickable, so the ripple stays inside the rounded corners.
                // clickable comes before padding, so the whole 56 dp box is the touch target. Taps
                // do nothing while controlsVisible is false.
                Box(
                    Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(BorderStroke(if (isSelected) 2.dp else 1.dp, border), RoundedCornerShape(8.dp))
                        .clickable(enabled = controlsVisible, onClick = onClick)
                        .padding(6.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    LayoutPreview(style, border)
                }
            }
        }

        @Composable
        private fun LayoutPreview(style: EditorLayoutStyle, color: Color) {
            // 44 dp is the 56 dp box minus 6 dp of padding on each side, so the preview fills the
            // padded area exactly.
            androidx.compose.foundation.Canvas(Modifier.size(44.dp)) {
                val layout = style.collageLayout
                val stroke = androidx.compose.ui.graphics.drawscope.Stroke(width = 2f)
                // Outer frame with a 2 px stroke along the canvas edges.
                drawRect(color, style = stroke)
                // The divider runs along the layout's line direction through its split ratio.
                val vertical = layout.size.coefficientB == 0f
                // alpha is clamped to 0.1 to 0.9 so the divider never lands on the frame. On a
                // canvas 100 px wide, an alpha of 0.5 puts x at 50, and an alpha of 0 is raised to
                // give 10.
                val ratio = layout.alpha.coerceIn(0.1f, 0.9f)
                if (vertical) {
                    val x = size.width * ratio
                    drawLine(color, androidx.compose.ui.geometry.Offset(x, 0f), androidx.compose.ui.geometry.Offset(x, size.height), 2f)
                } else {
                    val y = size.height * ratio
                    drawLine(color, androidx.compose.ui.geometry.Offset(0f, y), androidx.compose.ui.geometry.Offset(size.width, y), 2f)
                }
            }
        }

        /** A button with an icon and a title under it. */
        @JvmStatic
        fun titledButton(icon: Int, title: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
            // TextLambda carries icon, title, selected and onClick, so the restart recomposes the
            // same button.
            run(composer, 0x2f13, TextLambda(icon, changed, onClick, title, selected)) {
                // One tint is shared by the icon and the title.
                val tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                // clickable comes before padding, so the 6 dp padding is part of the touch area.
                Column(Modifier.clickable(onClick = onClick).padding(6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(painterResource(icon), title, Modifier.size(24.dp), tint = tint)
                    Text(title, color = tint, fontSize = 11.sp)
                }
            }
        }

        /** One control tab button; tapping it selects type in state. */
        @JvmStatic
        fun ControlTab(type: ControlType, state: MutableState<*>, composer: Composer, changed: Int) {
            // This public entry point gives one tab its own group with key 0x2f14 and no restart
            // lambda. editorContent skips it and calls ControlTabBody directly.
            run(composer, 0x2f14, null) { ControlTabBody(type, state) }
        }

        @Composable
        private fun ControlTabBody(type: ControlType, state: MutableState<*>) {
            // Selection is plain equality with the state's value, so a state holding a different
            // type selects no tab.
            val selected = state.value == type
            // The when covers every ControlType. STYLE reuses LAYOUT's icon and RATIO reuses
            // SETTINGS', so the layout panel's two tabs share the top-level icons.
            val icon = when (type) {
                ControlType.LAYOUT, ControlType.STYLE -> com.garlero.sidebyside.R.drawable.ic_control_layout
                ControlType.SETTINGS, ControlType.RATIO -> com.garlero.sidebyside.R.drawable.ic_control_settings
                ControlType.ADD -> com.garlero.sidebyside.R.drawable.ic_control_add
                ControlType.MUSIC -> com.garlero.sidebyside.R.drawable.ic_control_music
            }
            val tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            // type.name serves as the content description. clip before clickable keeps the ripple
            // in the rounded 40 dp square. The padding after clickable shrinks the icon to 24 dp
            // (40 minus 2 × 8) while the tap target stays 40 dp.
            Icon(
                painterResource(icon),
                type.name,
                Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)).clickable {
                    // The cast lets a star-projected state receive the tab's type. The state must
                    // accept ControlType values.
                    @Suppress("UNCHECKED_CAST")
                    (state as MutableState<Any?>).value = type
                }.padding(8.dp),
                tint = tint,
            )
        }

        /** Route of the app's media chooser (gallery, collections, stock photos and videos). */
        const val CHOOSE_MEDIA_ROUTE = "select_media"

        /**
         * The screen's media chooser: its requests configure the chooser's SelectMediaVM (the
         * view tree's, the one the chooser route reads) and open the chooser route on the
         * screen's NavController (LocalNavController).
         */
        @Composable
        fun rememberMediaChooser(): ServiceHolder {
            // checkNotNull throws IllegalStateException when the hosting view has no view model
            // store owner in its tree.
            val owner = checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner())
            // Returns the owner's existing SelectMediaVM, or creates one there on first use.
            val selectVM: SelectMediaVM = viewModel(viewModelStoreOwner = owner)
            val navController = LocalNavController.current
            // Keyed on both, so a new ServiceHolder is built only when the view model or
            // NavController changes. Otherwise recompositions return the same holder.
            return remember(selectVM, navController) { ServiceHolder(selectVM, navController) }
        }

        /**
         * Registers the media chooser route on graph (ScreenRouteContent kind 4: the chooser with
         * its sources, or the plain grid when the request picks several of one kind).
         */
        @JvmStatic
        fun addChooseMediaRoute(graph: NavGraphBuilder, navController: NavController, snackbarHostState: androidx.compose.material.SnackbarHostState) {
            // ScreenRouteContent is cast to the composable content type the navigation builder
            // expects, then registered under CHOOSE_MEDIA_ROUTE.
            @Suppress("UNCHECKED_CAST")
            graph.composable(
                CHOOSE_MEDIA_ROUTE,
                content = ScreenRouteContent(snackbarHostState, 4, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
        }

        /** The bar of the picked photos with its confirm button, lowered (bit 0 of defaults: no modifier). */
        @JvmStatic
        fun SelectedPhotosPanel(
            modifier: Modifier?,
            selection: SelectedPhotoList,
            onConfirm: () -> Any?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            // When bit 0 of defaults is set, plain Modifier is used and the passed modifier is
            // never read. With bit 0 clear, a null modifier throws NullPointerException at the
            // non-null assertion.
            val body: @Composable () -> Unit = {
                SelectedMediaBar(if (defaults and 1 != 0) Modifier else modifier!!, selection) { onConfirm() }
            }
            // There is no group here: the bar composes straight into the caller's composer, so a
            // recomposition restarts at the nearest enclosing restart scope.
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
