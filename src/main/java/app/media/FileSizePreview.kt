/*
 * Shows a square, padded media preview, then the file size as text when requested, then the
 * caller's extra content, all stacked and centred in one column.
 */
package app.media

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garlero.sidebyside.R

/**
 * Holds the flags, the file pair and the content slot that invoke reads on every composition.
 */
class FileSizePreview(
    val showFileSize: Boolean,
    val preferOriginal: Boolean,
    val fileState: FilePair,
    val contentSlot: @Composable () -> Unit,
    val showLabel: Boolean,
) {
    @Composable
    fun invoke(scope: BoxScope) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(modifier = Modifier.aspectRatio(1f).fillMaxWidth().padding(24.dp)) {
                MediaPreview(Modifier.align(Alignment.Center), fileState, showLabel, preferOriginal, true)
            }
            if (showFileSize) {
                // When the original is preferred the original file is always measured; otherwise
                // the result file is used, falling back to the original when there is no result.
                val downloadedFile = if (preferOriginal) fileState.originalFile
                else fileState.resultFile ?: fileState.originalFile
                val context = LocalContext.current
                // recomputed only when the file length changes
                val fileSize = remember(downloadedFile.length()) {
                    // The size text is computed by CallbackAction case 0, which formats the file's
                    // length in bytes with the context, and it is cast back to String for the
                    // resource.
                    derivedStateOf(CallbackAction(context, 0, downloadedFile))
                }
                Text(
                    text = stringResource(R.string.size, fileSize.value as String),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // The extra content is placed last, under the preview and the size line when it is
            // shown.
            contentSlot()
        }
    }
}
