@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.bumptech.glide.d_2

/**
 * Restartable call of the bottom sheet container
 *
 * @property sheetContent Composable content of the sheet
 * @property modifier Modifier of the container
 * @property sheetState State of the modal bottom sheet
 */
@OptIn(ExperimentalMaterialApi::class)
internal class SheetContentLambda(
    val sheetContent: @Composable () -> Unit,
    val modifier: Modifier,
    val sheetState: ModalBottomSheetState,
    val minLines: Long,
    val maxLines: Long,
    val maxHeight: Long,
    val bottomPadding: Float,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is ignored. The stored values are passed on in declaration order, followed by the
     * composer.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is always set on the stored flags before updateChangedFlags, whatever changed
        // held.
        d_2.c(
            sheetContent,
            modifier,
            sheetState,
            minLines,
            maxLines,
            maxHeight,
            bottomPadding,
            p1,
            updateChangedFlags(changed or 1)
        )
    }
}
