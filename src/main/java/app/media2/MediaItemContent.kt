/*
 * Draws one lazy-list cell, choosing among four layouts by the mode fixed at construction. Each
 * branch casts the untyped items and owner to its own types and reads items[index], so mode, list
 * and owner must match. Modes 0 and 1 place a clickable corner icon over a thumbnail, and show
 * that icon only for filled entries. Other modes hand owner on as a click callback.
 */
package app.media2

import android.net.Uri
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import app.actions.ItemClickAction
import app.controls.ControlButton
import app.grid.ItemModelCell
import app.items.ItemModel
import app.media.download.ReadyMedia
import app.media.download.UriInput
import app.media.download.UrlMedia
import app.model.ColorPalette
import app.photopicker.MediaItemWrapper
import app.photopicker.SelectedPhotoList
import app.photopicker.ThumbnailContent

/**
 * 遅延リストの各アイテムの内容。mode で表示する種類を切り替える。
 */
internal class MediaItemContent(
    private val items: List<Any>,
    private val owner: Any,
    private val mode: Int,
) {

    /**
     * scope is not read; index must lie within items, or reading the list throws
     * IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        when (mode) {
            0 -> {
                // The list cast is unchecked, so a list of another type fails only when an element
                // is used; the owner cast is checked and throws ClassCastException at once.
                val typedItems = items as List<DataItemWrapper>
                val list = owner as MediaDataList
                val item = typedItems[index]
                Box {
                    // The 8dp top and end padding insets the thumbnail so the TopEnd icon
                    // overhangs its corner; a width of 50dp at ratio 0.75 gives a height of about
                    // 66.7dp.
                    Box(modifier = Modifier.padding(top = 8.dp, end = 8.dp)) {
                        android.support.v4.media.session.c_2.k(
                            Modifier.width(50.dp).aspectRatio(0.75f).clip(RoundedCornerShape(8.dp))
                                .background(MaterialTheme.colorScheme.background),
                            item.uri,
                            NoOpUriAction,
                        )
                    }
                    // Empty slots hold Uri.EMPTY, so the icon appears only on filled ones; its
                    // ItemClickAction is built anew on each recomposition, unlike in mode 1.
                    if (item.uri != Uri.EMPTY) {
                        Icon(
                            B0.c_2.w(),
                            "Localized description",
                            Modifier.align(Alignment.TopEnd).size(16.dp).clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primary)
                                .clickable(onClick = ItemClickAction(list, 4, item)),
                            tint = MaterialTheme.colorScheme.onPrimary,
                        )
                    }
                }
            }
            1 -> {
                val typedItems = items as List<MediaItemWrapper>
                val iconProvider = owner as SelectedPhotoList
                val item = typedItems[index]
                Box {
                    // The width eases over 400 ms: 44dp while key is anything but the literal
                    // string "null", and 32dp when it is.
                    val animatedWidth by animateDpAsState(
                        if (item.key != "null") 44.dp else 32.dp,
                        tween(durationMillis = 400),
                        label = "animatedWidth",
                    )
                    Box(modifier = Modifier.padding(top = 8.dp, end = 8.dp)) {
                        // The 0.7586207 ratio makes a 44dp-wide thumbnail about 58dp tall and a
                        // 32dp-wide one about 42.2dp tall.
                        val modifier = Modifier.width(animatedWidth).aspectRatio(0.7586207f, true)
                            .clip(RoundedCornerShape(10.dp))
                            .background(MaterialTheme.colorScheme.surface)
                        // UrlMedia prefers its stored uri and falls back to parsing url; any other
                        // resource type yields Uri.EMPTY.
                        val uri = when (val resource = item.resource) {
                            is ReadyMedia -> resource.uri
                            is UrlMedia -> resource.uri ?: resource.url.toUri()
                            is UriInput -> resource.uri
                            else -> Uri.EMPTY
                        }
                        android.support.v4.media.session.c_2.k(modifier, uri, ThumbnailContent)
                    }
                    // remember, keyed on iconProvider and item, reuses one click action until
                    // either changes.
                    if (item.key != "null") {
                        Icon(
                            B0.c_2.w(),
                            "Localized description",
                            Modifier.align(Alignment.TopEnd).size(16.dp).clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primary)
                                .padding(2.dp)
                                .clickable(onClick = remember(iconProvider, item) { ItemClickAction(iconProvider, 6, item) }),
                            tint = MaterialTheme.colorScheme.onPrimary,
                        )
                    }
                }
            }
            2 -> {
                val typedItems = items as List<ColorPalette>
                val onClick = owner as (ColorPalette) -> Unit
                val item = typedItems[index]
                ControlButton(item, onClick)
            }
            else -> {
                // Any mode other than 0, 1 or 2 lands here and is treated as a list of ItemModel.
                val typedItems = items as List<ItemModel>
                val onClick = owner as (ItemModel) -> Unit
                val item = typedItems[index]
                ItemModelCell(item, onClick)
            }
        }
    }
}
