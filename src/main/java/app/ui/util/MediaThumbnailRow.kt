/*
 * Draws items followed by extraItems in one LazyRow inside a restart group, then registers
 * MusicLambda, built from the same arguments, as the group's restart action.
 */
package app.ui.util

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.ui.compose.ListContentType
import app.ui.compose.ListItemContent
import app.ui.compose.MusicLambda

/**
 * A row of media thumbnails: [items] then [extraItems], the one at [selectedIndex] framed; a tap
 * hands the item to [onItemClick]. Lowered form.
 */
@Suppress("UNCHECKED_CAST")
fun MediaThumbnailRow(
    modifier: Modifier,
    items: List<*>,
    extraItems: List<*>,
    selectedIndex: Int?,
    onItemClick: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(394187412)
    // The lists are joined into a new list on each call, so row index i is all[i] and extraItems
    // begin at index items.size.
    val all = items + extraItems
    val body: @Composable () -> Unit = {
        LazyRow(modifier) {
            // No key is given, so positions identify the items; ListContentType and
            // ListItemContent both receive the joined list.
            items(
                all.size,
                null,
                ListContentType(0, all),
                composableLambdaInstance(-1091073711, true, ListItemContent(all, extraItems, selectedIndex, onItemClick, 0))
                    as @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }
    (body as (Composer, Int) -> Unit).invoke(restart, 0)
    // endRestartGroup returns null when nothing in the group read state, and then no restart
    // action is set.
    restart.endRestartGroup()?.updateScope(
        MusicLambda(modifier, items, extraItems, selectedIndex, onItemClick, changed, 0) as (Composer, Int) -> Unit
    )
}
