/*
 * Bundles the editor controls' click callbacks with two MutableState holders, so controls can both
 * read and change header visibility and the selected mode.
 */
package editor

import androidx.compose.runtime.MutableState

data class EditorControlsParams(
    val hideScreenHeaderState: MutableState<Boolean>,
    val selectedMode: MutableState<Int>,
    val selectCustomBackground: () -> Unit,
    val onSelectSongClick: () -> Unit,
    val onTextClick: () -> Unit,
    val onStickersClick: () -> Unit,
    val onGifStickersClick: () -> Unit,
    val onLogoClick: () -> Unit,
    val onWatermarkClick: () -> Unit
)
