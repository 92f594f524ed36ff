package result

import java.io.File

/**
 * What an export wrote: the file, a light version when one was asked for, and an error message
 * ("error:...") when the export failed.
 */
data class RenderResult(
    val type: MediaType,
    val file: File,
    val lightFile: File?,
    val error: String? = null,
)
