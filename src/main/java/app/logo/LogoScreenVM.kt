package app.logo

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The logo screen's state: the path of the logo being worked on (null before one is chosen). */
class LogoScreenVM : ViewModel() {
    private val _logoPath = MutableStateFlow<String?>(null)
    val logoPath: StateFlow<String?> = _logoPath

    fun setLogoPath(path: String?) {
        _logoPath.value = path
    }
}
