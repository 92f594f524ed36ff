package app.diskcache

import app.support2.LayoutParams
import java.io.File

/**
 * A disk cache under [rootDirectory]: the entries of the current [version] live in
 * [versionDirectory] as "<id>.cnt" files, entries being written as "<id>.<uuid>.tmp".
 */
class CacheStorage(@JvmField val rootDirectory: File, version: Int) {

    @JvmField
    val versionDirectory = File(rootDirectory, "v2.ols100.$version")

    /** The clock temp files are aged by. */
    @JvmField
    val clock: () -> Long = System::currentTimeMillis

    companion object {
        const val CONTENT_FILE_EXTENSION = ".cnt"
        const val TEMP_FILE_EXTENSION = ".tmp"

        /** Temp files older than this are left over from a failed write. */
        @JvmField
        val TEMP_FILE_LIFETIME_MS = java.util.concurrent.TimeUnit.MINUTES.toMillis(30)

        /**
         * What [file]'s name says (its type is one of the two extension constants, so it can be
         * compared by identity), or null for a file that is not the cache's.
         */
        @JvmStatic
        fun getFileInfo(storage: CacheStorage, file: File): LayoutParams? {
            val name = file.name
            val dot = name.lastIndexOf('.')
            if (dot <= 0) return null
            val type = when (name.substring(dot)) {
                CONTENT_FILE_EXTENSION -> CONTENT_FILE_EXTENSION
                TEMP_FILE_EXTENSION -> TEMP_FILE_EXTENSION
                else -> return null
            }
            var resourceId = name.substring(0, dot)
            if (type == TEMP_FILE_EXTENSION) {
                val idDot = resourceId.lastIndexOf('.')
                if (idDot <= 0) return null
                resourceId = resourceId.substring(0, idDot)
            }
            return LayoutParams(type, resourceId)
        }
    }
}
