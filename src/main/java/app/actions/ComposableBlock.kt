package app.actions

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
            3 -> { { CellTools(first as OddyEditorVM, second as ServiceHolder) } }
            else -> { { SheetBody(first as BottomSheetData) } }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun CellTools(editorVM: OddyEditorVM, mediaChooser: ServiceHolder) {
        val swapReady = remember { mutableStateOf(true) }
        fun act(action: () -> Any?) {
            action()
            editorVM.repaint()
        }
        Row(
            Modifier.horizontalScroll(rememberScrollState()).padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            toolbarButton(text = stringResource(R.string.btn_replace), icon = R.drawable.ic_toolbar_replace,
                onClick = { act(MediaChooserLambda(mediaChooser, editorVM, 1)) })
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
                        editorVM.collageState.value?.imageDrawer?.let {
                            it.matrix.postScale(1.0f, -1.0f, it.bounds.centerX(), it.bounds.centerY())
                        }
                    }
                })
            toolbarButton(text = stringResource(R.string.btn_rotate), icon = R.drawable.ic_rotate,
                onClick = { act(EditorActionLambda2(editorVM, 5)) })
        }
    }

    /** Makes the other image cell the swap candidate when none is chosen yet. */
    private fun prepareSwap(editorVM: OddyEditorVM) {
        val collage = editorVM.collageState.value ?: return
        val selected = collage.activeDrawer as? BasicRectCollageNode ?: return
        if (collage.pendingDrawer != null) return
        imageCells(collage.rootDrawer).firstOrNull { it != selected }?.let { collage.updateHover(it) }
    }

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
