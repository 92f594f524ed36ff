package app.sheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the state of a modal bottom sheet
 *
 * @param modalBottomSheetState Sheet state
 * @param title Sheet title
 * @param content Sheet content
 */
@OptIn(ExperimentalMaterialApi::class)
data class BottomSheetData(
    val modalBottomSheetState: ModalBottomSheetState,
    val title: MutableState<String> = mutableStateOf(""),
    val content: MutableState<@Composable () -> Unit> = mutableStateOf<@Composable () -> Unit>({}),
)
