/*
 * Hands a stage label to the text editor, locks it and enables the text-edit flag. Kind 0 ignores
 * anything that is not a StagePathLabel. Other kinds cast unchecked and emit a copy.
 */
package app.editor

import app.stage.StageElement
import app.stagelabel.StagePathLabel
import textedit.ui.BooleanStateHolder
import com.garlero.textedit.TextEditVM

class TextEditLambda(
    private val textVM: TextEditVM,
    private val textState: BooleanStateHolder,
    private val kind: Int,
) : (Any?) -> Any? {
    override operator fun invoke(element: Any?): Any? {
        when (kind) {
            0 -> {
                if(element is StagePathLabel) {
                    textVM.emitLabel(element)
                    element.locked = true
                    textState.enabled.value = true
                }
            }
            else -> {
                val label = element as StagePathLabel
                // The copy goes to textVM, yet locked is set on the original label passed in.
                val copied = label.copy()
                textVM.emitLabel(copied)
                label.locked = true
                textState.enabled.value = true
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
