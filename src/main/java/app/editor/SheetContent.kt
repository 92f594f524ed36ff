/*
 * Lists the watermark networks as tappable rows. A tap passes the network's name to one shared
 * handler, built from the scope, the sheet data, the fonts and text view models and the store.
 */
package app.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sheet.BottomSheetData
import com.garlero.textedit.TextEditVM
import com.ixnerex.fontly.FontsVM
import kotlinx.coroutines.CoroutineScope
import textedit.ui.BooleanStateHolder

/** The watermark sheet: one row per network; picking one builds its watermark label. */
@Composable
internal fun SheetContent(
    scope: CoroutineScope,
    bottomSheetData: BottomSheetData,
    fontsVM: FontsVM,
    store: BooleanStateHolder,
    textVM: TextEditVM,
) {
    // Kind 0 of DelegatingLambda; every row calls this one handler.
    val onPicked = DelegatingLambda(scope, bottomSheetData, fontsVM, store, textVM, 0)
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // Rows appear in list order, and the label shown is also the value handed to the handler.
        for (network in WATERMARK_NETWORKS) {
            Text(
                network,
                Modifier.fillMaxWidth().clickable { onPicked(network) }.padding(horizontal = 20.dp, vertical = 14.dp),
            )
        }
    }
}

/**
 * The names shown in the sheet, in display order.
 */
private val WATERMARK_NETWORKS = listOf("Instagram", "TikTok", "YouTube", "Facebook", "Twitter")
