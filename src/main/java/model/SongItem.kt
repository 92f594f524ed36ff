package model

/**
 * A song as the music screens and the editor use it: streamUrl is where it plays or downloads
 * from (a file uri for a track the user gave), imageUrl its cover, length its duration in
 * seconds.
 */
data class SongItem(
    val id: String,
    val artist: String = "",
    val streamUrl: String? = null,
    val imageUrl: String? = null,
    val length: Double = 0.0,
    val title: String = "",
    val isCanCommercUse: Boolean = false,
    val imgStyleType: ImageStyleType = ImageStyleType.SIDLY,
) {
    /** Where the song plays or downloads from. */
    val url: String?
        get() = streamUrl

    /** Duration in seconds. */
    val duration: Double
        get() = length

    /** A track the user gave is already on the device and needs no download. */
    val isLocal: Boolean
        get() = imgStyleType == ImageStyleType.CUSTOM

    /** Name of the song's file in the song cache (see SongFileCache). */
    val fileName: String
        get() = id
}
