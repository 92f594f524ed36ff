/*
 * Suspending wrapper that passes to, a fixed true flag and mode to applyElementColor on the view
 * model.
 */
package app.editor

import app.stage.ElementColorModel
import com.garlero.sidebyside.ui.editor.OddyEditorVM

private suspend fun loadEditorElement(vm: OddyEditorVM, to: Int, mode: ElementColorModel) {
    vm.applyElementColor(to, true, mode)
}
