package app.screens

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.layout.ContentScale
import app.gallery.PhotoGridContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.gallery.GetMultipleContentsContract
import app.gallery.ItemCallback
import app.media.download.ItemsList
import app.media.download.MediaType2
import app.media.download.ReadyMedia
import coil.compose.AsyncImage
import com.garlero.sidebyside.R

/**
 * A grid of [media] where up to [maxCount] items are picked by tapping; the button hands the
 * picked ones to [onPicked]. When [media] is the kind of media to pick (an ItemCallback), the grid
 * is the device's gallery by folder (PhotoGridContent) and the button hands the picked ones to
 * [onPicked] as one ItemsList (the one picked itself when [maxCount] is 1); "Choose from gallery"
 * opens the device's picker for it instead and hands its first [maxCount] answers to [onPicked]
 * as one ItemsList (the one answer itself when [maxCount] is 1). [header] and [footer] are optional slots.
 */
@Composable
fun MediaGridPicker(
    modifier: Modifier,
    maxCount: Int,
    media: Any?,
    header: (@Composable () -> Unit)?,
    footer: (@Composable () -> Unit)?,
    onPicked: (Any?) -> Unit,
) {
    val items = (media as? List<*>) ?: emptyList<Any?>()
    val picked = remember { mutableStateListOf<Any?>() }
    val mode = media as? ItemCallback ?: ItemCallback.ALL
    val gallery = rememberLauncherForActivityResult(GetMultipleContentsContract { mode }) { uris ->
        val type = if (mode == ItemCallback.VIDEO) MediaType2.VIDEO else MediaType2.IMAGE
        val chosen = (uris as List<*>).filterIsInstance<Uri>().take(maxCount).map { ReadyMedia(it, type, false) }
        onPicked(if (maxCount == 1 && chosen.size == 1) chosen[0] else ItemsList(chosen))
    }
    Column(modifier) {
        header?.invoke()
        Button(onClick = { gallery.launch(mode.mime) }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.choose_from_gallery))
        }
        if (media is ItemCallback) Box(Modifier.weight(1f)) {
            // A tap on a photo of the chosen folder picks it (up to maxCount) or drops it again.
            val tap = { uri: Any?, isVideo: Any? ->
                val known = picked.firstOrNull { (it as ReadyMedia).uri == uri }
                if (known != null) picked.remove(known)
                else if (picked.size < maxCount) picked.add(ReadyMedia(uri as Uri, if (isVideo == true) MediaType2.VIDEO else MediaType2.IMAGE, false))
            }
            val folder = remember { mutableStateOf<Any?>("All") }
            PhotoGridContent(tap, tap, GalleryImage, { uri -> picked.any { (it as ReadyMedia).uri == uri } }, 1f, 4f, false, mode, folder, false, true)
        } else LazyVerticalGrid(GridCells.Fixed(3), Modifier.weight(1f)) {
            itemsIndexed(items) { _, item ->
                val isPicked = item in picked
                AsyncImage(
                    model = item.toString(),
                    contentDescription = null,
                    modifier = Modifier
                        .aspectRatio(1f)
                        .padding(2.dp)
                        .then(if (isPicked) Modifier.border(3.dp, MaterialTheme.colorScheme.primary) else Modifier)
                        .clickable {
                            if (isPicked) picked.remove(item) else if (picked.size < maxCount) picked.add(item)
                        },
                )
            }
        }
        footer?.invoke()
        Button(onClick = { onPicked(if (media !is ItemCallback) picked.toList() else if (maxCount > 1) ItemsList(picked.map { it as ReadyMedia }) else picked.first()) }, enabled = picked.isNotEmpty(), modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text("${picked.size} / $maxCount")
        }
    }
}

/** A photo of the device's gallery grid (a lowered @Composable (Uri) -> Unit): its picture, cropped to the cell. */
private val GalleryImage: (Any?, Any?, Any?) -> Any? = { uri, composer, _ ->
    val image: @Composable () -> Unit = { AsyncImage(model = uri, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize()) }
    @Suppress("UNCHECKED_CAST")
    (image as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}
