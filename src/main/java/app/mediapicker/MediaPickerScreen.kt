/*
 * Shows the picker's header, its source tabs and one source page at a time, and runs remote
 * downloads outside the composition. The chosen source lives in a MutableState, so a tab tap
 * recomposes the page switch below. Remote items go through onRemote. It launches a download in
 * the download ViewModel's scope and turns the reported steps into the progress state that the bar
 * reads. The finished file reaches onPicked as a ReadyMedia. Gallery picks skip this and go to
 * onPicked directly.
 */
package app.mediapicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.media.download.MediaSelectHandler
import app.media.download.MediaSource
import app.media.download.MediaType2
import app.media.download.ReadyMedia
import app.media.download.UrlMedia
import app.screens.MediaGridPicker
import app.state.LoadStatus
import com.garlero.choosemedia.ui.MediaDownloadVm
import com.garlero.sidebyside.R
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The media chooser with its sources: a header with back ([onBack]) and the source tabs
 * ([options], [selectedOption]; a tap shows that source's page and goes to [onOptionSelected]),
 * then the page of the chosen source: the device's gallery (the grid of [media] of which up to
 * [maxCount] are picked), or the Pexels photo / Pexels video / Unsplash search, where a tapped item
 * is downloaded (with progress) and its local copy handed to [onPicked].
 */
@Composable
fun MediaPickerScreen(
    modifier: Modifier?,
    media: Any?,
    onPicked: (Any?) -> Unit,
    onBack: () -> Unit,
    onOptionSelected: (Any?) -> Unit,
    selection: Any?,
    multiple: Boolean,
    options: Any?,
    maxCount: Int,
    selectedOption: Any?,
    header: (@Composable () -> Unit)?,
    showSources: Boolean,
    sheetState: Any?,
) {
    // Options that are not a list give no sources, and entries that are not a MediaSource are
    // dropped, so the tabs and the default choice see only real sources.
    val sources = (options as? List<*>).orEmpty().filterIsInstance<MediaSource>()
    // A MutableState passed in by the caller is shared, so the caller sees tab changes; otherwise
    // a remembered state starts at the first source, or at null when there is none.
    @Suppress("UNCHECKED_CAST")
    val chosen = selectedOption as? MutableState<Any?> ?: remember { mutableStateOf<Any?>(sources.firstOrNull()) }
    val downloadVm: MediaDownloadVm = hiltViewModel()
    // Null means no download is running; otherwise it holds the bar's fraction from 0 to 1.
    val progress = remember { mutableStateOf<Float?>(null) }
    // A remote item is downloaded into the app's media files; its local copy is the pick.
    val onRemote = { _: String, item: app.media.download.MediaItem ->
        val remote = item as UrlMedia
        if (progress.value == null && remote.uri != null) {
            // This is set before launching, so a second tap during a download fails the guard
            // above and is ignored.
            progress.value = 0f
            downloadVm.viewModelScope.launch {
                // With unlimited capacity, the downloader's sends never wait for this loop.
                val steps = Channel<app.state.LoadState>(Channel.UNLIMITED)
                // The download runs as a child coroutine, so this coroutine can read its steps
                // while it goes on.
                launch { downloadVm.download(remote.uri.toString(), downloadVm.filesManager.getFile(remote.uri.toString()), steps) }
                // The loop ends only when the channel is closed.
                for (step in steps) {
                    when (step.status) {
                        LoadStatus.LOADING -> progress.value = step.progress ?: 0f
                        LoadStatus.SUCCESS -> onPicked(ReadyMedia(step.uri!!, if (remote.isLocal) MediaType2.VIDEO else MediaType2.IMAGE, false))
                        else -> {}
                    }
                }
                // Clearing it hides the bar and lets the next tap start a new download.
                progress.value = null
            }
        }
    }
    Column((modifier ?: Modifier).fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.select_media_resource))
        }
        // With one source or none, the tabs are left out.
        if (sources.size > 1) B0.c_2.i(null, sources, chosen.value) { source -> chosen.value = source; onOptionSelected(source) }
        // The bar is shown only while a download is running.
        progress.value?.let { LinearProgressIndicator(progress = { it }, modifier = Modifier.fillMaxWidth()) }
        // This box takes the height left under the header, the tabs and the bar.
        Box(Modifier.weight(1f)) {
            // A null or unknown choice falls to the device gallery, which allows maxCount picks
            // when multiple is set (maxCount 5 gives 5) and 1 otherwise.
            when (chosen.value) {
                MediaSource.PEXELS_IMAGE -> com.facebook.imagepipeline.nativecode.b_2.g(2f, { false }, MediaSelectHandler(onRemote, 1), null, false)
                MediaSource.PEXELS_VIDEO -> com.facebook.imagepipeline.nativecode.b_2.h(2f, { false }, MediaSelectHandler(onRemote, 2), null, false)
                MediaSource.UNSPLASH -> com.facebook.imagepipeline.nativecode.c_2.k(2f, { false }, MediaSelectHandler(onRemote, 3), null, false)
                else -> MediaGridPicker(Modifier.fillMaxSize(), if (multiple) maxCount else 1, media, header, null, onPicked)
            }
        }
    }
}
