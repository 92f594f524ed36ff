/*
 * Lists the files in the app's internal files directory that pass the logo filter and sorts them.
 * It wraps each one as a LogoItem holding its URI and absolute path, then posts the list to the
 * view model.
 */
package app.logo

import android.app.Application
import android.net.Uri
import com.garlero.chooselogo.LogoChooseVM
import comparators.FileComparator
import filters.LogoFileFilter
import java.io.File

class LogoFileLoader(private val viewModel: LogoChooseVM) {

    fun load() {
        val files: Array<File> = viewModel.getApplication<Application>().filesDir.listFiles(LogoFileFilter(viewModel, 1))
        viewModel.logosState.postValue(
            files.asList().sortedWith(FileComparator(5))
                .map { LogoItem(uri = Uri.fromFile(it), path = it.absolutePath) })
    }
}
