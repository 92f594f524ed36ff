/*
 * Whenever the item list changes, resolves each item to a Uri and reports the whole list once
 * every item is done. A URL item is read from a cached file when one is large enough, and is
 * otherwise downloaded by the view model into a channel. A retryable ready item is resolved
 * through the view model. Items are handled one after another, because each flow is fully
 * collected before the next item starts. All other items pass through unchanged.
 */
package app.media.download

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.state.LoadState as DownloadState
import app.ui.util.UiHelpers
import com.garlero.choosemedia.ui.MediaDownloadVm
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun SelectedMediaLoader(
    items: List<MediaItem>?,
    withImages: Boolean,
    withVideos: Boolean,
    vm: MediaDownloadVm = hiltViewModel(),
    startProgress: MutableState<Float>,
    result: (List<MediaItem>) -> Unit
) {
    // Keeps the latest callback, so a new result lambda does not restart the running effect.
    val currentResult by rememberUpdatedState(result)
    LaunchedEffect(items) {
        // Each active item's share of the progress bar is 1 divided by this count, so 4 active
        // items give 0.25 each; a null list counts as 1.
        val activeFetches = items?.count { UiHelpers.isActive(it, withImages, withVideos) } ?: 1
        var progress = 0f

        val itemsWithUri: List<MediaItem>? = items?.mapIndexed { index, media ->
            var newMedia = media
            if (media is UrlMedia) {
                val url = media.url
                // a cached file above the size limit is reused, otherwise the file is downloaded
                val flow = if (media.isLocal) {
                    val target = vm.filesManager.localFileFor(url)
                    if (target.exists() && target.length() > 512_000L)
                        FileReadyEmitter(target)
                    else {
                        // One slot that drops the oldest state lets send never suspend, and the
                        // collector sees only the newest state.
                        val channel = Channel<DownloadState>(1, BufferOverflow.DROP_OLDEST)
                        vm.viewModelScope.launch { vm.download(url, target, channel) }
                        channel.consumeAsFlow()
                    }

                } else {
                    val target = vm.filesManager.fileFor(url)
                    // Remote files need only more than 128,000 bytes, a lower threshold than local
                    // files.
                    if (target.exists() && target.length() > 128_000L)
                        FileReadyEmitter(target)
                    else {
                        val channel = Channel<DownloadState>(1, BufferOverflow.DROP_OLDEST)
                        vm.viewModelScope.launch { vm.download(url, target, channel) }
                        channel.consumeAsFlow()
                    }
                }

                // A state with a Uri finishes the item: its share is added and the item becomes
                // UriOutput if local, UriInput otherwise. Errors are swallowed by catch, which
                // leaves the item unchanged.
                flow.onEach { ds ->
                    if (ds.uri != null) {
                        progress += 1f / activeFetches
                        startProgress.value = progress
                        val resultUri = ds.uri
                        newMedia = if (media.isLocal) UriOutput(resultUri) else UriInput(resultUri)
                    }
                    // Partial progress scales the item's share, e.g. with 4 items, 1 done and 0.5
                    // reported: 0.25 + 0.125 = 0.375.
                    if (ds.progress != null && ds.progress > 0) startProgress.value = progress + (1f / activeFetches * ds.progress)
                }.catch { }.collect()
            } else if (media is ReadyMedia && media.canRetry) {
                // Videos always resolve to UriOutput.
                val isLocal = newMedia is UriOutput || media.type == MediaType2.VIDEO
                val uri = vm.getLocalMediaUri(media.uri, isLocal)
                // A resolved ready item adds its full share at once, with no partial steps.
                progress += 1f / activeFetches
                startProgress.value = progress
                newMedia = if (newMedia is UriOutput || media.type == MediaType2.VIDEO)
                    UriOutput(uri)
                else UriInput(uri)
            }
            newMedia
        }
        // Runs once after every item is processed; a null list reports an empty list.
        currentResult(itemsWithUri?.toList() ?: emptyList())
    }
}
