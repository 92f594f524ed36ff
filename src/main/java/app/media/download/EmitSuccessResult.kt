/*
 * Reports a finished file to a LoadState collector as a single SUCCESS value.
 */
package app.media.download

import android.net.Uri
import app.state.LoadState
import app.state.LoadStatus
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

suspend fun emitSuccessResult(
    flowCollector: FlowCollector<LoadState>,
    mediaFile: File
) {
    flowCollector.emit(
        LoadState(
            LoadStatus.SUCCESS,
            null,
            Uri.fromFile(mediaFile),
            null
        )
    )
}
