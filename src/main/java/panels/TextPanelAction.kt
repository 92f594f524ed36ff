package panels

import com.garlero.textedit.TextEditVM
import kotlinx.coroutines.CoroutineScope
/** Opens the text panel ([kind] 1): the text editor builds a new label in the default font. */
class TextPanelAction(private val textViewModel: TextEditVM, private val scope: CoroutineScope, private val kind: Int) : () -> Unit {
    override fun invoke() {
        textViewModel.buildLabel(null)
    }
}
