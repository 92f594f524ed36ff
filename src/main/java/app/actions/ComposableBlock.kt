/*
 * Supplies composable content chosen by kind: kind 3 draws the collage cell tools, and every other
 * kind draws a bottom sheet's title and content. Both invoke overloads take the same path,
 * building a composable lambda and calling it with the given composer. The cell tools keep
 * remembered states (open tab, crop flag, colours, clip, bend), share them with BottomPanelLambda
 * and TargetSettingsLambda, and read the stage, collage and selection from OddyEditorVM's flows.
 * Toolbar actions run through a helper that repaints afterwards, while deleteSelected, prepareSwap
 * and imageCells change or walk the collage tree.
 */
package app.actions

import android.graphics.Matrix
import android.graphics.RectF
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.collage.CollageElement
import app.editor.bottom.BottomPanelLambda
import app.editor.bottom.ControlActions
import app.editor.bottom.EditorTab
import app.editor.bottom.TabType
import app.editor.bottom.TargetSettingsLambda
import app.editor.bottom.colorButton
import app.editor.bottom.cropButton
import app.editor.bottom.editActions
import app.editor.bottom.opacityButton
import app.editor.bottom.radiusButton
import app.model.ColorPalette
import app.ui.compose.ColorState
import app.ui.compose.ComposeLambda
import app.zoom.MatrixWrap
import app.zoom.ZoomCallback
import app.zoom.ZoomImageView
import com.garlero.imagecrop.nav.CropImgVM
import kotlinx.coroutines.launch
import resource.ClipType
import resource.ElementClipConfig
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.editor.MediaChooserLambda
import app.editor.bottom.toolbarButton
import app.editor.ui.EditorActionLambda2
import app.media.CallbackAction
import app.sheet.BottomSheetData
import app.support2.ServiceHolder
import collage.BasicRectCollageNode
import collage.CollageNode
import collage.CollageNodeDrawer
import collage.SplitCollageNode
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.editor.OddyEditorVM

/**
 * Composable content of the editor screen; kind 3 is the collage cell tools (first the view
 * model, second the media chooser), kind 4 the bottom sheet's title and content (first the sheet
 * data). It runs with or without a scope receiver.
 */
class ComposableBlock(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) : (Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        invoke(composer, changed)
    }

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            // first and second are cast here, so a kind 3 block built with other types throws when
            // it is composed.
            3 -> { { CellTools(first as OddyEditorVM, second as ServiceHolder) } }
            else -> { { SheetBody(first as BottomSheetData) } }
        }
        // The content is called in its (Composer, Int) form with changed 0, so the incoming
        // changed flags are not passed on.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * Stacks the crop view while cropping, the settings panel while a tab is open, the settings
     * sync, the toolbar and the edit actions bar.
     */
    @Composable
    private fun CellTools(editorVM: OddyEditorVM, mediaChooser: ServiceHolder) {
        val swapReady = remember { mutableStateOf(true) }
        // The open settings tab (radius, opacity, colour) of the collage, and the crop view.
        val tab = remember { mutableStateOf<Any?>(EditorTab.NONE) }
        val cropping = remember { mutableStateOf(false) }
        val stageView by editorVM.whiteCanvasState.collectAsState()
        // Keyed on stageView, so a new stage from the view model replaces whatever was written
        // here.
        val stage = remember(stageView) { mutableStateOf<Any?>(stageView) }
        // Kept as State and read inside the crop button's click, so that check uses the collage
        // current at click time.
        val collage = editorVM.collageState.collectAsState()
        // The collage selected on the collage stage: the element the settings tabs change.
        @Suppress("UNCHECKED_CAST")
        val target = stageView.selectedState.collectAsState() as State<Any?>
        // The same three colour states, in the same order, go to the panel and to the settings
        // sync, so both act on one set.
        val colors = remember { List(3) { ColorState(ColorPalette.DEFAULT) } }
        val clip = remember { mutableStateOf<Any?>(ElementClipConfig(ClipType.NONE, 0f)) }
        val bend = remember { mutableStateOf<Any?>(0f) }
        // tab.value must hold an EditorTab; its name picks the TabType of that name, and no match
        // gives TabType.NONE.
        val mode = TabType.entries.firstOrNull { it.name == (tab.value as EditorTab).name } ?: TabType.NONE
        // Each action routed through here ends with editorVM.repaint(); the tab buttons below do
        // not go through it.
        fun act(action: () -> Any?) {
            action()
            editorVM.repaint()
        }
        Column {
            if (cropping.value) {
                CropView(editorVM) { cropping.value = false }
            }
            // The panel exists only while a tab other than NONE is open; its close callback sets
            // the tab back to NONE.
            if (tab.value != EditorTab.NONE) {
                // The collage's colour is the background in its spacing (see OddyEditorVM).
                val onColor: (Any?, Any?) -> Any? = { palette, alpha ->
                    editorVM.colorState.value = palette as ColorPalette
                    editorVM.opacityState.value = alpha as Float
                }
                // onColor casts its arguments, so the panel must pass a ColorPalette and a Float.
                BottomPanelLambda(tab, colors[0], colors[1], colors[2], clip, bend, target,
                    { _: Any? -> tab.value = EditorTab.NONE }, onColor, target, stage)
                    .invoke(this, currentComposer, 0)
            }
            // Keeps the tab and the colour and clip states in step with the selected collage.
            TargetSettingsLambda(target, tab, colors[0], colors[1], colors[2], clip, bend, 0).invoke(currentComposer, 0)
            Row(
                Modifier.horizontalScroll(rememberScrollState()).padding(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                toolbarButton(text = stringResource(R.string.btn_replace), icon = R.drawable.ic_toolbar_replace,
                    onClick = { act(MediaChooserLambda(mediaChooser, editorVM, 1)) })
                // prepareSwap runs first so a swap candidate is set before the swap action starts.
                toolbarButton(text = stringResource(R.string.btn_swap), icon = R.drawable.ic_swap_photo,
                    onClick = {
                        prepareSwap(editorVM)
                        act(CallbackAction(editorVM, 14, swapReady))
                    })
                toolbarButton(text = stringResource(R.string.btn_mirror), icon = R.drawable.ic_toolbar_mirror,
                    onClick = { act(EditorActionLambda2(editorVM, 4)) })
                toolbarButton(text = stringResource(R.string.btn_reflect), icon = R.drawable.ic_reflect,
                    onClick = {
                        act {
                            // With no collage or no image drawer nothing changes, but act still
                            // repaints.
                            editorVM.collageState.value?.imageDrawer?.let {
                                // Scales y by -1 about the bounds centre: with top 0 and bottom
                                // 100, a point at y 20 moves to y 80, x unchanged.
                                it.matrix.postScale(1.0f, -1.0f, it.bounds.centerX(), it.bounds.centerY())
                            }
                        }
                    })
                toolbarButton(text = stringResource(R.string.btn_rotate), icon = R.drawable.ic_rotate,
                    onClick = { act(EditorActionLambda2(editorVM, 5)) })
                // Opens only when the collage's image has a bitmap; a press while open yields
                // false and closes it.
                cropButton { cropping.value = collage.value?.imageDrawer?.bitmap != null && !cropping.value }
                // The app has no string or icon of its own for the lock (see the report).
                toolbarButton(text = "Lock", icon = R.drawable.ic_check, onClick = { act(EditorActionLambda2(editorVM, 3)) })
            }
            // The collage as a stage element: save, settings tabs, duplicate, layer order, delete.
            editActions(
                Modifier,
                onSaveClicked = { editorVM.viewModelScope.launch { editorVM.saveDesign() } },
                onMoveClicked = {},
                onDeleteClicked = { act { deleteSelected(editorVM) } },
                onDuplicateClicked = { act(MultiActionLambda(mutableStateOf(null), stage, collage, mutableStateOf(null), 7)) },
                onLayerUpPressed = { act(ControlActions(stage, 0)) },
                onLayerDownPressed = { act(ControlActions(stage, 1)) },
                onTimingClicked = { ControlActions(tab, 2).invoke() },
                hasSave = true,
                hasClipboard = false,
                hasDuplicate = true,
                mode = mode,
            ) {
                // These settings buttons change tab directly, not through act, so they trigger no
                // repaint.
                radiusButton({ ControlActions(tab, 5).invoke() }, mode)
                opacityButton({ ControlActions(tab, 3).invoke() }, mode)
                colorButton({ ControlActions(tab, 4).invoke() }, mode)
            }
        }
    }

    /**
     * The crop of the selected cell: its photo in a view of the cell's shape that the user pans and
     * zooms (ZoomImageView); the tick keeps that framing (CropImgVM) as the cell's.
     */
    @Composable
    private fun CropView(editorVM: OddyEditorVM, onDone: () -> Unit) {
        // Returns before reading any view model or state when there is no collage or image drawer;
        // cropping then stays as it is.
        val drawer = editorVM.collageState.value?.imageDrawer ?: return
        val cropVM: CropImgVM = hiltViewModel()
        val scope = rememberCoroutineScope()
        // A different drawer gets a fresh wrap with an empty RectF and a null matrix.
        val wrap = remember(drawer) { mutableStateOf<MatrixWrap?>(MatrixWrap(RectF(), null)) }
        val flags = remember { mutableStateOf(0) }
        val factory = remember(drawer) { ZoomCallback(scope, wrap, flags) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 200dp high with the cell's width-to-height ratio: a 300 by 150 cell gives ratio 2,
            // so the view is 400dp wide.
            AndroidView(
                factory = factory,
                modifier = Modifier.height(200.dp).aspectRatio(drawer.bounds.width() / drawer.bounds.height()),
                update = ComposeLambda(drawer.bitmap, 9, wrap) as (ZoomImageView) -> Unit,
            )
            // With no matrix in wrap the tick only closes the crop view; onDone runs either way.
            IconButton(onClick = {
                wrap.value?.matrix?.let { framing ->
                    cropVM.cropRect.set(wrap.value!!.viewPort)
                    cropVM.imageMatrix.set(framing)
                    // The drawer's matrix is replaced by the framing, dropping its earlier
                    // transform.
                    drawer.matrix.set(cropVM.imageMatrix)
                    // postConcat applies after the framing, mapping viewport to cell bounds with
                    // FILL: viewport 0,0,200,100 into bounds 0,0,400,200 scales both axes by 2, so
                    // (100, 50) lands at (200, 100).
                    drawer.matrix.postConcat(Matrix().apply { setRectToRect(cropVM.cropRect, drawer.bounds, Matrix.ScaleToFit.FILL) })
                    editorVM.repaint()
                }
                onDone()
            }) {
                Icon(painterResource(R.drawable.ic_tick), stringResource(R.string.btn_crop))
            }
        }
    }

    /** Removes the selected collage from its stage; the editor goes on with another one, if any. */
    private fun deleteSelected(editorVM: OddyEditorVM) {
        val stage = editorVM.whiteCanvasState.value
        // With nothing selected it returns before any change.
        val element = stage.selected ?: return
        // Deselecting first keeps the stage from holding a removed element as its selection.
        stage.selectElement(null)
        stage.elements.remove(element)
        // Compared by identity; only when the removed element was the editor's collage does it
        // switch, to the last CollageElement left or null.
        if (editorVM.collageState.value === element) {
            editorVM.collageState.value = stage.elements.filterIsInstance<CollageElement>().lastOrNull()
        }
        editorVM.onCollageChanged(false, false)
    }

    /** Makes the other image cell the swap candidate when none is chosen yet. */
    private fun prepareSwap(editorVM: OddyEditorVM) {
        val collage = editorVM.collageState.value ?: return
        // Needs an active BasicRectCollageNode; a set pendingDrawer means a candidate is already
        // chosen, and nothing changes.
        val selected = collage.activeDrawer as? BasicRectCollageNode ?: return
        if (collage.pendingDrawer != null) return
        // Picks the first image cell in tree order other than the selected one; a one-cell collage
        // finds none and nothing happens.
        imageCells(collage.rootDrawer).firstOrNull { it != selected }?.let { collage.updateHover(it) }
    }

    /**
     * Depth-first, first subtree before second: Split(Split(A, B), C) gives [A, B, C]; leaves
     * without a CollageNodeDrawer, and other node types, add nothing.
     */
    private fun imageCells(node: CollageNode): List<BasicRectCollageNode> = when (node) {
        is SplitCollageNode -> imageCells(node.first) + imageCells(node.second)
        is BasicRectCollageNode -> if (node.drawer is CollageNodeDrawer) listOf(node) else emptyList()
        else -> emptyList()
    }

    @Composable
    private fun SheetBody(sheet: BottomSheetData) {
        Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            if (sheet.title.value.isNotEmpty()) {
                Text(sheet.title.value, Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
            }
            sheet.content.value.invoke()
        }
    }
}
