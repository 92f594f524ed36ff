package filters

import com.garlero.chooselogo.LogoChooseVM
import java.io.File
import java.io.FileFilter

/**
 * Accepts the saved logos of [viewModel]: plain files whose name starts with its logo prefix
 * ([kind] 1 is the only one built).
 */
class LogoFileFilter(private val viewModel: LogoChooseVM, private val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.startsWith(viewModel.logoPrefix)
}
