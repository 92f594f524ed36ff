/*
 * Runs fetchMediaToTempFile on Dispatchers.IO, keeping its network and file work off the caller's
 * thread. The caller suspends until it finishes.
 */
package app.media.download

import com.garlero.choosemedia.ui.MediaDownloadVm
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

suspend fun downloadMediaCoroutine(viewModel: MediaDownloadVm,
    url: String,
    tempFile: File,
    channel: Channel<Any>
) {
    withContext(Dispatchers.IO) {
        fetchMediaToTempFile(viewModel, url, tempFile, channel)
    }
}
