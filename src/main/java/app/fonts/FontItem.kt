package app.fonts

import app.font.FontType

/**
 * A font as the fonts screens show it: the FontDbEntity row with the state of its file
 * ([downloadedStatus]) and whether it is hidden from the list ([downloadedInDB]).
 * [isLocal] is the row's premium flag and [isDownloaded] its hasColors flag.
 */
data class FontItem(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val thumb: String,
    @JvmField val fileUrl: String,
    @JvmField val story: String,
    @JvmField val tFull: String,
    @JvmField val tSEdit: String,
    @JvmField val sBack: String,
    @JvmField val sOrder: Int,
    @JvmField val downloadedStatus: FontStatus,
    @JvmField val fontType: FontType,
    @JvmField val isLocal: Boolean,
    @JvmField val downloadedInDB: Boolean,
    @JvmField val isDownloaded: Boolean,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long,
) {
    /** Fonts with a hidden-list row are left out of the visible list. */
    val isVisible: Boolean
        get() = !downloadedInDB

    /** Fonts without colours belong to the calligraphy list; the others to the art list. */
    val isCalligraphy: Boolean
        get() = !isDownloaded
}
