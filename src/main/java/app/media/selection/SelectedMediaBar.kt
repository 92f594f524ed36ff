/*
 * Composes a bar with a surface background: the lazy row of selection slots built by
 * selectedPhotosRow takes the width that the confirm button leaves. A launched effect keyed on the
 * selection's free slot scrolls that row each time the slot moves.
 */
package app.media.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.photopicker.SelectedPhotoList
import app.photopicker.scrollToIndex
import app.photopicker.selectedPhotosRow

/**
 * The selected items in a row of slots (empty ones included) with a confirm button; the row
 * follows the first free slot as items are added.
 */
@Composable
fun SelectedMediaBar(modifier: Modifier, selection: SelectedPhotoList, onConfirm: () -> Unit) {
    // This list state is shared by the LazyRow and the scroll effect, so the effect scrolls the
    // row that is actually shown.
    val listState = rememberLazyListState()
    val freeSlot = selection.freeSlot
    // A new free slot cancels any scroll still running and starts another one.
    LaunchedEffect(freeSlot) {
        // Slot 0 needs no scroll. An empty visibleItemsInfo means the row has not been laid out
        // yet, so there is nothing to scroll.
        if (freeSlot > 0 && listState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
            // The block that scrollToIndex builds runs inside the effect's coroutine scope, so the
            // scroll stops when the effect is cancelled.
            scrollToIndex(listState, freeSlot).invoke(this)
        }
    }
    // The background is applied before the padding, so the surface colour also fills the 8dp
    // border.
    Row(
        modifier = modifier.background(MaterialTheme.colorScheme.surface).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // weight(1f) gives the slots all the width left beside the 56dp button. Slots that do not
        // fit are reached by scrolling.
        LazyRow(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = PaddingValues(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = selectedPhotosRow(selection),
        )
        // The button itself never changes the selection; all confirm behaviour comes from
        // onConfirm.
        FloatingActionButton(onClick = onConfirm, modifier = Modifier.size(56.dp)) {
            Icon(imageVector = Icons.Default.Check, contentDescription = "confirm")
        }
    }
}
