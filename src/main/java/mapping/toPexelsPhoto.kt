package mapping

import app.photos.search.PexelsPhoto
import com.garlero.images.pexels.api.model.PhotosItem

/**
 * The photo with its sizes and author; null when the item is null or lacks the id, the size, the
 * original or the preview URL. Missing large sizes fall back to the original.
 */
fun PhotosItem?.toPexelsPhoto(): PexelsPhoto? {
    val item = this ?: return null
    val id = item.id ?: return null
    val width = item.width ?: return null
    val height = item.height ?: return null
    val src = item.src ?: return null
    val original = src.original ?: return null
    val preview = src.medium ?: src.small ?: src.large ?: return null
    return PexelsPhoto(
        id = id,
        width = width,
        height = height,
        original = original,
        large2X = src.large2x ?: original,
        large = src.large ?: original,
        previewUrl = preview,
        photoGrapher = item.photographer ?: "",
        authorUrl = item.photographerUrl ?: "",
    )
}
