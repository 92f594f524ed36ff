/*
 * Captures the arguments of a bottom sheet container call so it can be re-run as a function of
 * Composer and change flags. Invoke wraps the plain sheet content as a column-scoped lambda and
 * passes it on with the modifier, the sheet state, three colors and a padding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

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
    override fun invoke(p1: Composer, p2: Int) {
        val content: @Composable ColumnScope.() -> Unit = { sheetContent() }
        // The three Long fields are reinterpreted as packed Color values through toULong, and
        // bottomPadding is converted to dp.
        val sheet: @Composable () -> Unit = {
            com.bumptech.glide.c(
                content,
                modifier,
                sheetState,
                Color(minLines.toULong()),
                Color(maxLines.toULong()),
                Color(maxHeight.toULong()),
                bottomPadding.dp,
            )
        }
        // Sets the lowest change bit to force recomposition, then invokes the wrapped lambda with
        // the given Composer.
        @Suppress("UNCHECKED_CAST")
        (sheet as (Composer, Int) -> Unit).invoke(p1, updateChangedFlags(changed or 1))
    }
}
