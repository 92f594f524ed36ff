package app.support2

import androidx.navigation.NavController
import app.editor.ui2.EditorComposables
import app.gallery.ItemCallback
import app.media.download.MediaItem
import app.media.download.MediaSource
import com.garlero.choosemedia.ui.SelectMediaVM

/**
 * The media chooser of a screen (EditorComposables.rememberMediaChooser builds it). A request
 * configures the chooser's SelectMediaVM (how many, which kind, which sources, who gets the result)
 * and opens the app's own chooser route (EditorComposables.addChooseMediaRoute), which shows the
 * gallery, the collections and the stock photo sources; the picked media reach the request's
 * callback as one MediaItem, or as an ItemsList when more than one is picked. A cancelled pick
 * calls nothing.
 */
class ServiceHolder(
    private val selectVM: SelectMediaVM,
    private val navController: NavController?,
) {
    /**
     * Opens the chooser for up to maxCount media (0 or 1 means one) of type (an enum whose name is
     * IMAGE or VIDEO; any other picks both). fromGallery offers the device gallery, fromStock the
     * collections and the Pexels / Unsplash searches; fromCamera has no source of its own in the
     * chooser. With no source chosen the gallery is offered.
     */
    fun chooseMedia(
        maxCount: Int,
        multiple: Boolean,
        type: Enum<*>,
        fromGallery: Boolean,
        fromCamera: Boolean,
        fromStock: Boolean,
        callback: (Any?) -> Any?,
    ) {
        val nav = checkNotNull(navController) { "The media chooser needs the screen's NavController (LocalNavController)" }
        val filter = when (type.name) {
            "IMAGE" -> ItemCallback.IMAGE
            "VIDEO" -> ItemCallback.VIDEO
            else -> ItemCallback.ALL
        }
        val sources = ArrayList<MediaSource>()
        if (fromGallery) sources.add(MediaSource.GALLERY)
        if (fromStock) {
            if (filter != ItemCallback.VIDEO) sources.add(MediaSource.PEXELS_IMAGE)
            if (filter != ItemCallback.IMAGE) sources.add(MediaSource.PEXELS_VIDEO)
            if (filter != ItemCallback.VIDEO) {
                sources.add(MediaSource.UNSPLASH)
                sources.add(MediaSource.COLLECTIONS)
            }
        }
        if (sources.isEmpty()) sources.add(MediaSource.GALLERY)
        selectVM.page = maxCount.coerceAtLeast(1)
        selectVM.isMultiSelect = multiple
        selectVM.selectionFilter = filter
        selectVM.supportedSources = sources
        selectVM.mediaLoader = { picked: MediaItem -> callback(picked) }
        nav.navigate(EditorComposables.CHOOSE_MEDIA_ROUTE)
    }

    fun pickMedia(
        maxCount: Int,
        multiple: Boolean,
        type: Enum<*>,
        fromGallery: Boolean,
        fromCamera: Boolean,
        fromStock: Boolean,
        callback: (Any?) -> Any?,
    ) = chooseMedia(maxCount, multiple, type, fromGallery, fromCamera, fromStock, callback)

    companion object {
        /**
         * chooseMedia in the form with Kotlin's default mask: bit 1 resets multiple, bits 8, 16
         * and 32 reset the three source flags to true.
         */
        @JvmStatic
        fun showMediaChooser(
            holder: ServiceHolder,
            maxCount: Int,
            multiple: Boolean,
            type: Enum<*>,
            fromGallery: Boolean,
            fromCamera: Boolean,
            fromStock: Boolean,
            callback: (Any?) -> Any?,
            defaults: Int,
        ) {
            holder.chooseMedia(
                maxCount,
                if (defaults and 2 != 0) false else multiple,
                type,
                if (defaults and 8 != 0) true else fromGallery,
                if (defaults and 16 != 0) true else fromCamera,
                if (defaults and 32 != 0) true else fromStock,
                callback,
            )
        }
    }
}
