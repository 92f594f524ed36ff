/*
 * Accepts a file name only if it begins with a prefix; the directory is ignored. Kind 0 uses
 * target itself as the prefix, and any other kind reads logoPrefix from a LogoChooseVM on every
 * call.
 */
package sorting

import com.garlero.chooselogo.LogoChooseVM
import java.io.File
import java.io.FilenameFilter

class FileNameFilter(
    val target: Any,
    val kind: Int,
) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        return when (kind) {
            0 -> name.startsWith(target as String)
            else -> name.startsWith((target as LogoChooseVM).logoPrefix, ignoreCase = false)
        }
    }
}
