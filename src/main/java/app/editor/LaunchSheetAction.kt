/*
 * No-argument action that shows the bottom sheet when kind is 0 and hides it for any other kind.
 */
package app.editor

import app.sheet.BottomSheetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetData: BottomSheetData,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // invoke returns at once, because the sheet change runs in a coroutine launched in the
            // given scope.
            0 -> scope.launch {
                bottomSheetData.modalBottomSheetState.show()
            }
            else -> scope.launch {
                bottomSheetData.modalBottomSheetState.hide()
            }
        }
    }
}
