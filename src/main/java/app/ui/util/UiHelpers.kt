package app.ui.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.media.download.EmptyMediaItem
import app.media.download.ItemsList
import app.media.download.MediaItem
import app.media.download.MediaType2
import app.media.download.ReadyMedia
import app.media.download.SelectedMediaLoader
import app.media.download.UrlMedia
import app.photopicker.MediaItemWrapper
import kotlin.math.roundToInt

/**
 * Helpers of the media chooser and the download steps.
 */
object UiHelpers {

    /** value rounded to the nearest Int (halves away from zero); NaN throws. */
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    /**
     * True when item still has to be fetched before use: every remote item, and a picked device
     * item marked for copying whose kind is wanted (withVideos for videos, withImages otherwise).
     */
    @JvmStatic
    fun isActive(item: MediaItem, withImages: Boolean, withVideos: Boolean): Boolean = when (item) {
        is UrlMedia -> true
        is ReadyMedia -> item.canRetry && (if (item.type == MediaType2.VIDEO) withVideos else withImages)
        is ItemsList -> item.items.any { isActive(it, withImages, withVideos) }
        else -> false
    }

    /** True when some selected slot still needs a download (see isActive). */
    @JvmStatic
    fun anyMatchesFilter(items: List<MediaItemWrapper>, withImages: Boolean, withVideos: Boolean): Boolean =
        items.any { it.key != "null" && isActive(it.resource, withImages, withVideos) }

    /** Same test as anyMatchesFilter, for the single-pick path. */
    @JvmStatic
    fun getMatchingSpan(items: List<MediaItemWrapper>, withImages: Boolean, withVideos: Boolean): Boolean =
        anyMatchesFilter(items, withImages, withVideos)

    /**
     * Fetches items (empty slots left out) while a progress ring shows how far it got; the
     * resolved item, or all of them as one ItemsList, go to onResult. onClose cancels.
     */
    @Composable
    fun DrawDownloadProgress(
        onResult: (MediaItem) -> Unit,
        onClose: () -> Unit,
        withImages: Boolean,
        withVideos: Boolean,
        items: List<MediaItem>,
    ) {
        val progress = remember { mutableStateOf(0f) }
        val picked = remember(items) { items.filter { it !is EmptyMediaItem } }
        SelectedMediaLoader(
            items = picked,
            withImages = withImages,
            withVideos = withVideos,
            startProgress = progress,
        ) { resolved ->
            onResult(if (resolved.size == 1) resolved[0] else ItemsList(resolved))
        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                CircularProgressIndicator(progress = { progress.value.coerceIn(0f, 1f) }, color = Color.White)
                Text(text = "${(progress.value.coerceIn(0f, 1f) * 100).roundToInt()}%", color = Color.White)
                IconButton(onClick = onClose, modifier = Modifier.padding(top = 8.dp)) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = "cancel", tint = Color.White)
                }
            }
        }
    }
}
