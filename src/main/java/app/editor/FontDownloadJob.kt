/*
 * Builds the text label from the first font's file, or with null if there is none, then enables
 * the store.
 */
package app.editor

import com.ixnerex.fontly.FontsVM
import com.garlero.textedit.TextEditVM
import textedit.ui.BooleanStateHolder
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun FontDownloadJob(
    fontsVM: FontsVM,
    store: BooleanStateHolder,
    textVM: TextEditVM
) {
    // Only the first list the flow emits is read, and an empty flow or list gives null.
    val defaultFont = fontsVM.observeFonts(null).firstOrNull()?.firstOrNull()
    if (defaultFont != null) {
        val fontFile = fontsVM.getFontFile(defaultFont.id)
        if (fontFile != null) {
            textVM.buildLabel(fontFile)
        } else {
            textVM.buildLabel(null)
        }
    } else {
        textVM.buildLabel(null)
    }
    store.enabled.value = true
}
