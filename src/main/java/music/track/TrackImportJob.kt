/*
 * Imports audio from a content Uri. It copies the audio into the song file for the id, reads the
 * artist, title and duration from the copy's metadata, saves the resulting SongItem as a custom
 * song and then emits it to the collector.
 */
package music.track

import android.media.MediaMetadataRetriever
import android.net.Uri
import app.song.SongEntityParams
import com.garlero.music.ui.ChooseTrackVM
import kotlinx.coroutines.flow.FlowCollector
import model.ImageStyleType
import model.SongItem

internal suspend fun ChooseTrackVM.TrackImportJob(emit: FlowCollector<SongItem>, uri: Uri, id: String) {
    val inputStream = context.contentResolver.openInputStream(uri)
    // If the resolver returns no stream, file stays null and nothing is copied.
    val file = inputStream?.use { stream ->
        val f = filesManager.songFile(id)
        f.outputStream().use { outputStream ->
            stream.copyTo(outputStream, 1024 * 8)
        }
        return@use f
    }

    val retriever = MediaMetadataRetriever()

    retriever.setDataSource(file?.absolutePath)

    val path = file?.toURI().toString()

    // Missing tags fall back to fixed labels, and the duration is divided by 1000, so 215000
    // becomes 215.0.
    val item = SongItem(
        id = id,
        artist = retriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_ARTIST
        ) ?: "Unknown artist",
        imageUrl = path,
        isCanCommercUse = true,
        title = retriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_TITLE
        ) ?: "Untitled",
        imgStyleType = ImageStyleType.CUSTOM,
        streamUrl = path,
        length = (retriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_DURATION
        )?.toDouble() ?: 0.0).div(1000)
    )
    retriever.release()

    customSongDownloadedUseCase.runOnScope(SongEntityParams(item))

    emit.emit(item)
}
