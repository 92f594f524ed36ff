package app.fonts

import app.editor.FontDownloadJob
import com.garlero.textedit.TextEditVM
import com.ixnerex.fontly.FontsVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import textedit.ui.BooleanStateHolder

/** The "text" tool: builds a new label with the first font and opens the text editor. */
class FontAction(
    private val scope: CoroutineScope,
    private val fontsVM: FontsVM,
    private val textState: BooleanStateHolder,
    private val textVM: TextEditVM,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { FontDownloadJob(fontsVM, textState, textVM) }
    }
}
