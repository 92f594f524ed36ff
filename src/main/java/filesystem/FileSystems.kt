/*
 * Gives static access to Okio's real operating-system file system.
 */
package filesystem

import okio.FileSystem

object FileSystems {
    @JvmStatic
    val system: FileSystem get() = FileSystem.SYSTEM
}
