/*
 * Fills the bottom sheet's title and composable content, then suspends while the modal sheet
 * opens.
 */
package app.editor

import androidx.compose.runtime.Composable
import app.sheet.BottomSheetData
import com.garlero.textedit.TextEditVM
import com.ixnerex.fontly.FontsVM
import textedit.ui.BooleanStateHolder
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.SheetOpenJob(
    title: String,
    scope: CoroutineScope,
    fontsVM: FontsVM,
    store: BooleanStateHolder,
    textVM: TextEditVM,
    bottomSheetData: BottomSheetData
) {
    // Title and content are set before show, so the sheet never opens with the previous content.
    bottomSheetData.title.value = title
    bottomSheetData.content.value = @Composable { SheetContent(scope, bottomSheetData, fontsVM, store, textVM) }
    // Opens half-expanded when the sheet supports it, otherwise fully expanded
    bottomSheetData.modalBottomSheetState.show()
}
