package app.gallery

import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import functions.Function2
import functions.OneArgFunction
import functions.ThreeArgFunction

/**
 * One cell of the gallery grid for itemPhoto (a PhotoModel), drawn by ItemGridCell: isSelected
 * tells (from the photo's uri) whether the cell is selected, cellRatio is the cell's aspect ratio
 * and padding its corner radius in dp; a tap passes the photo's uri and video flag to onPhotoClick,
 * and imageLoader (a lowered @Composable (Uri) -> Unit) draws the picture.
 */
@Composable
fun CacheReadCoroutine(
    itemPhoto: Any?,
    isSelected: OneArgFunction<Any?, Any?>,
    cellRatio: Float,
    padding: Float,
    state: LazyGridState,
    onPhotoClick: Function2<Any?, Any?, Any?>,
    imageLoader: ThreeArgFunction,
) {
    val photo = itemPhoto as PhotoModel
    @Suppress("UNCHECKED_CAST")
    ItemGridCell(
        listOf(photo),
        { uri: Uri -> isSelected(uri) == true },
        cellRatio,
        padding.dp,
        state,
        { picked, _ -> onPhotoClick(picked.fullUri, picked.isVideo) },
        imageLoader as @Composable (Uri) -> Unit,
        0,
    )
}
