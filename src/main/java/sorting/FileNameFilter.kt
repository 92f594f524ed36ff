package sorting

import com.garlero.chooselogo.LogoChooseVM
import java.io.File
import java.io.FilenameFilter
import kotlin.text.o_2

class FileNameFilter(
    val target: Any,
    val kind: Int,
) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        // Kind 0 treats target as a String prefix; any other kind casts target to LogoChooseVM.
        return when (kind) {
            0 -> name.startsWith(target as String)
            else -> o_2.m(name, (target as LogoChooseVM).logoPrefix, false)
        }
    }
}
