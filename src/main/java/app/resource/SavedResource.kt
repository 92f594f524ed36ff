package app.resource

import java.io.File

/**
 * An exported project file: [file] as exported and, when the export made one, the copy with the
 * watermark that non-premium users get ([watermarkedFile]); [type] tells image from video.
 */
data class SavedResource(
    val file: File,
    val watermarkedFile: File?,
    val type: ResourceType,
)
