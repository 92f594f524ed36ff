/*
 * Saves a GIPHY sticker to the device. It builds a File in filesDir, named from a_2.D applied to
 * "sticker_" and the media id. It copies the original GIF URL into that file through CopyUriToFile
 * inside G_2.I, with P_2.c. A non-null File result is then handed to the searchTracker's
 * fileChannel.
 */
package sticker

import Ne.G_2
import Ne.P_2
import Pe.g_2
import android.net.Uri
import android.support.v4.media.session.a_2
import app.fonts2.CopyUriToFile
import com.giphy.sdk.core.models.Media
import com.garlero.choosesticker.StickerChooseViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import Pe.g

class SaveStickerCoroutine(
    val model: StickerChooseViewModel,
    val media: Media
) {
    suspend operator fun invoke() {
        val fileManager = model.fileManager
        val nFile = File(fileManager.context.filesDir,
                a_2.D("sticker_", media.id)
            )
        // If the media has no original image or GIF URL, invoke returns here and nothing is
        // copied.
        val nUrl = Uri.parse(media.images.original?.gifUrl ?: return)
        // Copies the sticker's GIF into the local file off the main thread
        val copy: suspend CoroutineScope.() -> Any? = {
            CopyUriToFile(
                fileManager,
                nUrl,
                nFile
            ).copy()
        }
        // A null result skips the channel step below.
        val nt = G_2.I(
            P_2.c,
            copy
        ) as File?

        if(null!=nt){
            (model.searchTracker.fileChannel as g_2<Any?>).g(nt)
        }

    }
}
