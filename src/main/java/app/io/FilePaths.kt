package app.io

import okio.Path
import okio.Path.Companion.toPath

object FilePaths {
    /** [path] as an okio Path, normalized when [normalize] is set. */
    @JvmStatic
    fun toPath(path: String, normalize: Boolean): Path = path.toPath(normalize)
}
