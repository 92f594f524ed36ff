package panels

import com.garlero.textedit.TextEditVM
import hd.m0_2

/** Opens the text panel ([kind] 1): the text editor builds a new label in the default font. */
class TextPanelAction(private val textViewModel: TextEditVM, private val scope: m0_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        textViewModel.buildLabel(null)
    }
}
