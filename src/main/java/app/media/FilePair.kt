package app.media

import java.io.File

/** A media file before and after processing; resultFile is null until there is a result. */
data class FilePair(val originalFile: File, val resultFile: File? = null)
