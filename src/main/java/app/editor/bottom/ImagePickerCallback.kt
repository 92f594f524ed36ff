package app.editor.bottom

import android.graphics.drawable.BitmapDrawable
import app.collage.CollageElement
import app.editor2.MediaRenderViewModel
import app.media.download.MediaItem
import collage.BitmapCallback
import collage.CollageNodeDrawer

/**
 * Receives the media a chooser picked for a collage [element] and puts its image there. Kind 0:
 * into the selected cell; kind 2: into the first cell that has no image yet (else the selected
 * one); any other kind: behind the cells as the collage's background image. Media without a uri
 * change nothing. The stages redraw through the view model's collage repaint callback.
 */
class ImagePickerCallback(
    private val viewModel: MediaRenderViewModel,
    private val element: CollageElement,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(picked: Any?): Any? {
        val uri = (picked as? MediaItem)?.uri ?: return Unit
        when (kind) {
            0 -> element.imageDrawer?.let { setImage(it, uri.toString()) }
            2 -> {
                val empty = element.drawers.filterIsInstance<CollageNodeDrawer>().firstOrNull { it.imageUrl == null }
                (empty ?: element.imageDrawer)?.let { setImage(it, uri.toString()) }
            }
            else -> element.imageLoader.load(uri.toString(), { }, { bitmap ->
                element.imageDrawable = BitmapDrawable(viewModel.appContext.resources, bitmap)
                element.recycle()
            })
        }
        return Unit
    }

    private fun setImage(drawer: CollageNodeDrawer, url: String) {
        // The callback is attached before loading starts so the loaded bitmap reaches it.
        drawer.callback = BitmapCallback(drawer, 0)
        drawer.setImageUrl(url)
    }
}
