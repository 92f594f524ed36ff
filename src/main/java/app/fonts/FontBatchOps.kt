/*
 * Picks one of six unrelated conversions by the integer variant, casting the two untyped inputs to
 * the types that branch expects, so a mismatched type throws ClassCastException. Results include
 * an updated font list, a filtered photo list, a cache lookup, a scaled length and a built song
 * item.
 */
package app.fonts

import android.graphics.drawable.Drawable
import app.collage.CollageElement
import app.gallery.PhotoModel
import app.gallery.SortComparator
import app.music.ImageStyleType
import app.music.SongItem
import com.facebook.imagepipeline.nativecode.b_2
import music.song.Song
import music.song.SongWithFile

/**
 * Runs one of several operations on two inputs, selected by [variant].
 */
internal class FontBatchOps(
    private val variant: Int,
    private val input: Any?,
    private val extra: Any?
) {
    fun run(): Any? = when (variant) {
        0 -> {
            // Replaces the downloaded status of fonts that have an entry in the update map
            val fonts = input as List<FontItem>
            val updates = extra as Map<Int, Int>
            fonts.map { font ->
                if (updates.containsKey(font.id) && font.downloadedStatus is DownloadedStatus) {
                    // Only fonts whose status is already a DownloadedStatus get the new status.
                    // Copy makes new items, so the input list's items stay as they were.
                    font.copy(downloadedStatus = DownloadedStatus(updates[font.id] ?: 0))
                } else font
            }
        }
        1 -> {
            val bmp = input as Drawable?
            val fromCollage = extra as CollageElement?
            fromCollage?.let {
                // Mutates the element in place, and the branch returns Unit, or null when there is
                // no element.
                it.imageDrawable = bmp
                it.translation.set(0f, 0f)
            }
        }
        2 -> {
            val bucketId = input as Long?
            val photos = extra as List<PhotoModel>
            // A null bucketId keeps every photo.
            photos.filter { it.bucket == bucketId || bucketId == null }
                .sortedWith(SortComparator(1))
        }
        3 -> {
            val key = input as String
            val cache = extra as HashMap<String, Any>
            // Yields null when the key is absent.
            cache[key]
        }
        4 -> {
            val param = input as SongItem?
            val range = extra as List<Float>
            // With fewer than two points, the result is 0.0.
            if (range.size >= 2) {
                val end = range.last()
                val start = range.first()
                // Scales length by the percentage span, so length 200 with range 10 to 60 gives
                // 200 × 0.5 = 100.
                param?.let { it.length * ((end - start) / 100f) } ?: 0.0
            } else 0.0
        }
        else -> {
            // A non-null source wins, and preferred is converted only when source is null.
            val source = input as Song?
            val preferred = extra as SongWithFile?
            source?.let {
                SongItem(
                    id = it.id,
                    artist = it.artist,
                    streamUrl = it.urlM4A,
                    imageUrl = it.urlM4A,
                    length = it.length,
                    title = it.title,
                    isCanCommercUse = true,
                    imgStyleType = ImageStyleType.CUSTOM
                )
            } ?: preferred?.let { b_2.F(it) }
        }
    }
}
