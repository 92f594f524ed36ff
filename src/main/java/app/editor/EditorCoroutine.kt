package app.editor

import app.sheet.BottomSheetData
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that suspends until the bottom sheet of [source] is hidden. */
fun hideBottomSheet(source: BottomSheetData): suspend CoroutineScope.() -> Unit = {
    source.modalBottomSheetState.hide()
}
