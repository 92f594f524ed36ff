package timeline

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.io.File

/**
 * Lazy value of a view model; kind 25 is the directory the exports of an AndroidViewModel are
 * prepared in (cacheDir/export, created on first use).
 */
class LazyInitializer(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        25 -> File((owner as AndroidViewModel).getApplication<Application>().cacheDir, "export").apply { mkdirs() }
        else -> throw IllegalArgumentException("LazyInitializer kind $kind")
    }
}
