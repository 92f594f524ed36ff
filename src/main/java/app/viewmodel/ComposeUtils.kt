package app.viewmodel

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.editor.EditorScreenContent
import app.stage.LayoutParams
import app.stagelabel.StagePathLabel
import app.watermark.stageElementOf
import com.garlero.textedit.TextEditVM
import textedit.ui.BooleanStateHolder
import java.util.Currency

object ComposeUtils {
    /** Symbol of the ISO 4217 currency code ("USD" gives "$" where that is the local symbol). */
    @JvmStatic
    fun currencySymbol(code: String?): String =
        if (code.isNullOrEmpty()) "" else runCatching { Currency.getInstance(code).symbol }.getOrDefault(code)

    /**
     * The editor screen: content (the editor, lowered) gets the text editor's view model and its
     * open flag; while the flag is set, the label the text editor received is edited over the
     * editor on the full text screen (com.bumptech.glide.j). Done puts the edited label on the
     * elements stage and hands it to onLabel; a watermark's label goes on it in its row, which
     * stays selected.
     */
    @Composable
    fun EditorScreen(modifier: Modifier, onLabel: (Any?, Any?) -> Unit, content: EditorScreenContent) {
        val owner = checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner())
        val textVM: TextEditVM = viewModel(viewModelStoreOwner = owner)
        val textState = remember { BooleanStateHolder() }
        var editing by remember { mutableStateOf<StagePathLabel?>(null) }
        LaunchedEffect(textVM) {
            textVM.labelEventsFlow.collect { label -> editing = label }
        }
        Box(modifier) {
            content.invoke(textVM, textState, currentComposer, 0)
            val label = editing
            @Suppress("UNCHECKED_CAST")
            val open = (textState.enabled as androidx.compose.runtime.State<Boolean>).value
            if (open && label != null) {
                val isPro by content.editorVM.premiumState.collectAsState()
                val stage = content.editorVM.blackCanvasState.value
                val close = {
                    // The label kept on the stage while its copy was edited shows again.
                    stage.elements.forEach { if (it is StagePathLabel) it.locked = false }
                    @Suppress("UNCHECKED_CAST")
                    (textState.enabled as androidx.compose.runtime.MutableState<Boolean>).value = false
                    editing = null
                }
                // The full text screen edits a copy of the label; Done puts the copy in the
                // label's place on the elements stage (a new label is added, a watermark in its
                // row) and selects it.
                val place = { element: StagePathLabel ->
                    val index = stage.elements.indexOfFirst { it === label || it is StagePathLabel && it.locked }
                    if (index < 0) {
                        stage.addElement(textVM.stageElementOf(element), LayoutParams())
                    } else {
                        stage.elements[index] = element
                        stage.elementsState.value = stage.elements.toList()
                    }
                    // A watermark's label stands in its row, beside the network's icon: the row,
                    // which addElement selected, stays selected, so that its frame holds both.
                    if (element in stage.elements) onLabel(element, null)
                    content.editorVM.repaint()
                }
                com.bumptech.glide.j(
                    textVM, close, {},
                    {
                        // Another text: the edited one is placed, a new label in its style follows.
                        textVM.selectedLabelFlow.value?.let(place)
                        textVM.buildLabel(null)
                    },
                    isPro, label !in stage.elements, false, true,
                    { uri ->
                        // A pasted image (its uri on the clipboard) goes onto the elements stage.
                        val image = resource.BitmapElement(app.editor2.CachedImageUrlListener(content.editorVM, false), HashMap())
                        image.loadFromPath(uri.toString())
                        stage.addElement(image, LayoutParams())
                        content.editorVM.repaint()
                    },
                    { element ->
                        element?.let(place)
                        close()
                    },
                )
            }
        }
    }
}
