package music.mapper

import com.garlero.music.data.api.dto.apple.songsforgenre.DataItem
import model.ImageStyleType
import model.SongItem

/**
 * The catalog song as a SongItem: it plays and downloads from its preview clip, and its cover is
 * the artwork at 300×300. Null when the id or the preview is missing.
 */
fun DataItem.toSongItem(): SongItem? {
    val songId = id ?: return null
    val attrs = attributes ?: return null
    val preview = attrs.previews?.firstOrNull { it?.url != null }?.url ?: return null
    val cover = attrs.artwork?.url?.replace("{w}", "300")?.replace("{h}", "300")
    return SongItem(
        id = songId,
        artist = attrs.artistName ?: "",
        streamUrl = preview,
        imageUrl = cover,
        length = (attrs.durationInMillis ?: 0) / 1000.0,
        title = attrs.name ?: "",
        isCanCommercUse = false,
        imgStyleType = ImageStyleType.SIDLY,
    )
}
