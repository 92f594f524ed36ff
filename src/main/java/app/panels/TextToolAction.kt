/*
 * Opens a bottom sheet from a click. Invoking it launches a coroutine in scope that builds a
 * SheetOpenJob from the title, the font and text models and the sheet. It returns without waiting
 * for that coroutine.
 */
package app.panels

import app.editor.SheetOpenJob
import app.sheet.BottomSheetData
import com.garlero.textedit.TextEditVM
import com.ixnerex.fontly.FontsVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import textedit.ui.BooleanStateHolder

/** The "watermark" tool: opens the bottom sheet with the watermark choices under title. */
class TextToolAction(
    private val scope: CoroutineScope,
    private val sheet: BottomSheetData,
    private val title: String,
    private val fontsVM: FontsVM,
    private val textState: BooleanStateHolder,
    private val textVM: TextEditVM,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { SheetOpenJob(title, scope, fontsVM, textState, textVM, sheet) }
    }
}
