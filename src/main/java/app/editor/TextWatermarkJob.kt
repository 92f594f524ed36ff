/*
 * Hides the bottom sheet, then builds a label with text size 64 from the first font's file and
 * sets the social icon for watermarkType. The store is enabled on every path.
 */
package app.editor

import app.sheet.BottomSheetData
import app.util.AppUtils
import com.garlero.textedit.TextEditVM
import com.ixnerex.fontly.FontsVM
import textedit.ui.BooleanStateHolder
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun TextWatermarkJob(
    bottomSheetData: BottomSheetData,
    fontsVM: FontsVM,
    store: BooleanStateHolder,
    textVM: TextEditVM,
    watermarkType: Any
) {
    bottomSheetData.modalBottomSheetState.hide()

    val defaultFont = fontsVM.observeFonts(null).firstOrNull()?.firstOrNull()
    // With no font at all, the label and icon stay unchanged, but the store is still enabled.
    if (defaultFont == null) {
        store.enabled.value = true
        return
    }

    val fontFile = fontsVM.getFontFile(defaultFont.id)
    if (fontFile != null) {
        val iconRes = AppUtils.socialIconRes(watermarkType)
        textVM.buildLabel(fontFile, textSize = 64f)
        textVM.iconRes.value = iconRes
    }
    store.enabled.value = true
}
