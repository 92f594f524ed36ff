/*
 * Draws the editor's element tools as a lowered composable lambda: invoke runs Panel with the
 * given composer. On each composition Panel reads the current selection. It shows the palette row
 * while colorState has a request, and then a scrolling row of tool buttons. Edit and colour appear
 * only for StagePathLabel elements. Up, down and delete are always shown and do nothing when
 * nothing is selected. Moving swaps neighbours in the editor's canvas element list in place and
 * then calls editorVM.repaint().
 */
package app.texttools

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.editor.StickerChooserLambda
import app.editor.TextEditLambda
import app.editor.bottom.toolbarButton
import app.model.ColorPalette
import app.stage.ElementColorModel
import app.stage.StageElement
import app.stagelabel.StagePathLabel
import app.support2.ColorState
import app.support2.ServiceHolder
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.garlero.textedit.TextEditVM
import textedit.ui.BooleanStateHolder

/**
 * The element panel of the editor screen: tools for the element selected on the elements stage
 * (edit a label's text, colour, move up or down, delete), and the colour palette while a colour is
 * being chosen.
 */
class TextToolPanel(
    private val editorVM: OddyEditorVM,
    private val hostState: SnackbarHostState,
    private val selection: MutableState<*>,
    private val colorState: ColorState,
    private val textVM: TextEditVM,
    private val textState: BooleanStateHolder,
    private val toolState: ServiceHolder,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The cast lets this plain function call the composable body directly with the composer,
        // passing 0 as its change flags.
        val content: @Composable () -> Unit = { Panel() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Panel() {
        // Null when nothing is selected; a selection of another type would throw here.
        val element = selection.value as StageElement?
        Column(Modifier.fillMaxWidth()) {
            // The palette sits above the tools only while colorState.request is non-null.
            if (colorState.request != null) {
                Palette()
            }
            Row(
                Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(4.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // The smart cast lets the label itself reach TextEditLambda.
                if (element is StagePathLabel) {
                    // A new TextEditLambda of kind 1 is built on each tap and handed the label.
                    toolbarButton(text = stringResource(R.string.btn_edit), icon = R.drawable.ic_toolbar_edit,
                        onClick = { TextEditLambda(textVM, textState, 1).invoke(element) })
                    toolbarButton(text = stringResource(R.string.btn_color), icon = R.drawable.ic_toolbar_color,
                        onClick = { StickerChooserLambda(colorState, editorVM, 0).invoke() })
                }
                // Here +1 moves toward the end of the element list and -1 toward its start.
                toolbarButton(text = stringResource(R.string.btn_up), icon = R.drawable.ic_toolbar_up,
                    onClick = { move(element, +1) })
                toolbarButton(text = stringResource(R.string.btn_down), icon = R.drawable.ic_toolbar_down,
                    onClick = { move(element, -1) })
                // Does nothing while no element is selected.
                toolbarButton(text = stringResource(R.string.btn_delete), icon = R.drawable.ic_toolbar_remove,
                    onClick = { if (element != null) editorVM.removeElement(element) })
            }
        }
    }

    /** Moves the element one place up (drawn later) or down in the stage's element order. */
    private fun move(element: StageElement?, step: Int) {
        element ?: return
        // This list is changed in place; no new state value is set.
        val elements = editorVM.blackCanvasState.value.elements
        val index = elements.indexOf(element)
        val target = index + step
        // Index -1 means the element is not in the list. For size 3 and index 2, step +1 gives
        // target 3, so nothing moves.
        if (index < 0 || target < 0 || target >= elements.size) return
        // Swap: [a, b, c] with b and +1 becomes [a, c, b].
        elements[index] = elements[target]
        elements[target] = element
        editorVM.repaint()
    }

    @Composable
    private fun Palette() {
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // One 30 dp circular swatch for each palette, filled with its color.
            for (palette in ColorPalette.palettes) {
                Box(
                    Modifier.size(30.dp).clip(CircleShape).background(Color(palette.color)).clickable {
                        // Stores both color and toColor of the palette in the slot that
                        // editorVM.editingColorIndex names.
                        colorState.pick(editorVM.editingColorIndex, ElementColorModel(palette.color, palette.toColor))
                    }
                )
            }
        }
    }
}
