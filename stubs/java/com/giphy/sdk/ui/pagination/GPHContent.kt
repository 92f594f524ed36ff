// Stand-in for the GIPHY SDK (com.giphy.sdk:ui, not served here): what a GIF grid shows (trending,
// a search, or the recently picked ones) and how one page of it is loaded (see GPHCore).
package com.giphy.sdk.ui.pagination

import com.giphy.sdk.core.GPHCore
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import java.util.concurrent.CopyOnWriteArrayList

class GPHContent private constructor(
    val mediaType: MediaType,
    val requestType: RequestType,
    val searchQuery: String,
) {
    enum class RequestType { trending, search, recents }

    /** One page of results; blocking (HTTP for trending and searches): call it off the main thread. */
    fun load(offset: Int = 0, limit: Int = 25): List<Media> = when (requestType) {
        RequestType.recents -> recentMedia.drop(offset).take(limit)
        else -> GPHCore.fetch(this, offset, limit)
    }

    override fun equals(other: Any?): Boolean =
        other is GPHContent && other.mediaType == mediaType && other.requestType == requestType && other.searchQuery == searchQuery

    override fun hashCode(): Int = (mediaType.hashCode() * 31 + requestType.hashCode()) * 31 + searchQuery.hashCode()

    override fun toString(): String = "GPHContent($requestType, $mediaType, \"$searchQuery\")"

    companion object {
        private const val MAX_RECENTS = 50

        /** The media picked in this process, newest first. */
        private val recentMedia = CopyOnWriteArrayList<Media>()

        val trendingGifs = GPHContent(MediaType.gif, RequestType.trending, "")
        val trendingStickers = GPHContent(MediaType.sticker, RequestType.trending, "")
        val recents = GPHContent(MediaType.gif, RequestType.recents, "")

        fun searchQuery(search: String, mediaType: MediaType = MediaType.gif): GPHContent =
            GPHContent(mediaType, RequestType.search, search)

        /** Puts [media] first in the recents (a grid does this when one is picked). */
        fun addRecent(media: Media) {
            recentMedia.remove(media)
            recentMedia.add(0, media)
            while (recentMedia.size > MAX_RECENTS) recentMedia.removeAt(recentMedia.size - 1)
        }
    }
}
