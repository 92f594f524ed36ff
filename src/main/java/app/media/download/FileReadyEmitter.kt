/*
 * Wraps an existing file in a flow that emits one SUCCESS state carrying its Uri.
 */
package app.media.download

import androidx.core.net.toUri
import app.state.LoadState as DownloadState
import app.state.LoadStatus as DownloadStatus
import java.io.File
import kotlinx.coroutines.flow.flow

fun FileReadyEmitter(file: File) = flow<DownloadState> { emit(DownloadState(DownloadStatus.SUCCESS, null, file.toUri(), null)) }
